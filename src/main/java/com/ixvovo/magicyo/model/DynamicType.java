/*
 * Models a server category of event types, each holding a list of named sub-types, and flattens a
 * whole category response into the forms the request code needs. ResponseList walks every category
 * in order. It either joins all sub-type ids into one string or collects all sub-type objects into
 * one list.
 */
package com.ixvovo.magicyo.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态列表类型model
 */

public class DynamicType extends BaseModel {

    private int typeId;
    private List<TypeList> typeList;
    private String typeName;

    public int getTypeId() {
        return typeId;
    }

    public List<TypeList> getTypeList() {
        return typeList;
    }

    /**
     * Null-safe count: a missing typeList counts as 0.
     */
    public int getTypeListSize() {
        return typeList == null ? 0 : typeList.size();
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeList(List<TypeList> typeList) {
        this.typeList = typeList;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Returns the same count as getTypeListSize.
     */
    public int size() {
        return typeList == null ? 0 : typeList.size();
    }

    public static class TypeList extends BaseModel {

        private String dynamicName;
        private int typeId;

        public String getDynamicName() {
            return dynamicName;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setDynamicName(String dynamicName) {
            this.dynamicName = dynamicName;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }
    }

    public static class ResponseList extends ResponseTs<DynamicType> {

        /**
         * 获取接口需要的提交的类型参数
         *
         * @return String, 子类型类型id默认用#分隔, 例如: eventType=5#6#7
         */
        public String getDynamicTypeParam() {
            StringBuilder sb = new StringBuilder();
            int firstSize = size();
            // An empty response gives the empty string, not null.
            if (firstSize <= 0) {
                return "";
            }

            // Example: categories with sub-type ids [5, 6] and [7] give 5#6#7, and categories
            // without sub-types add nothing.
            for (int i = 0; i < firstSize; ++i) {
                final List<TypeList> typeList = getData().get(i).getTypeList();
                // getTypeListSize bounds the inner loop, so a category whose typeList is null is
                // skipped rather than dereferenced.
                int secondSize = getData().get(i).getTypeListSize();
                for (int j = 0; j < secondSize; ++j) {
                    // The separator goes before every id except the first one written.
                    if (sb.length() > 0) {
                        sb.append("#");
                    }
                    sb.append(typeList.get(j).getTypeId());
                }
            }
            return sb.toString();
        }

        /**
         * 获取子类型类型列表
         *
         * @return 子类型类型列表
         */
        public List<TypeList> getDynamicTypes() {
            // Returns null, not an empty list, when the response has no categories; categories
            // that have no sub-types give an empty list.
            if (size() <= 0) {
                return null;
            }

            List<TypeList> ret = new ArrayList<>();
            for (DynamicType dynamicType : getData()) {
                // The size check keeps a null typeList from ever being passed to addAll.
                if (dynamicType.size() > 0) {
                    ret.addAll(dynamicType.getTypeList());
                }
            }
            return ret;
        }

    }
}
