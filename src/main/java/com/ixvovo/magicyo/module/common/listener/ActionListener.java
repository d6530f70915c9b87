/*
 * Callback pair for a confirm-or-cancel choice, with no arguments or result.
 */
package com.ixvovo.magicyo.module.common.listener;

public interface ActionListener {

    void onConfirm();

    void onCancel();
}
