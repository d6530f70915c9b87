#!/usr/bin/env python3
# Stand-in for the app's server, which can't be had: a small working replacement (Python 3
# standard library only). It keeps users, cars, fences and settings as the calls change them,
# reads what the cars' OBD devices report from a data file, and also takes Qiniu form uploads.
# See README.md beside this file.
#
#   python3 stubs/server/server.py --port 8765 [--data FILE] [--devices stubs/server/devices.json]

import argparse
import base64
import copy
import datetime
import email.parser
import email.policy
import hashlib
import hmac
import traceback
import json
import math
import os
import random
import re
import secrets
import sys
import tempfile
import threading
import time
import urllib.parse
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))

OK = 0
E_TOKEN_UNKNOWN = 101
E_TOKEN_EXPIRED = 102
E_THIRD_UNKNOWN = 200
E_CODE = 201
E_PHONE_TAKEN = 202
E_PHONE_UNKNOWN = 203
E_PASSWORD = 204
E_THIRD_TAKEN = 205
E_THIRD_NOT_BOUND = 206
E_PHONE_FORMAT = 207
E_PARAM = 300
E_NOT_FOUND = 301
E_DEVICE_TAKEN = 302
E_DEVICE_UNKNOWN = 303
E_DEVICE_SLOT = 304
E_NO_DEVICE = 305
E_FENCE_LIMIT = 306

TOKEN_DAYS = 30
CODE_SECONDS = 600
FENCE_LIMIT = 5
DEFAULT_OVERSPEED = "120"
APP_VERSION = "2.0.18.5"  # the version the app reports of itself (HttpErrorHandler)

# Reference data a real server keeps in its database.
COUNTRIES = [
    # id, english, chinese, letter, abbreviation, tel code, phone regex, template
    (45, "China", "中国", "C", "CN", "+86", r"^1[3-9]\d{9}$", "138 0013 8000"),
    (72, "Hong Kong", "中国香港", "H", "HK", "+852", r"^[569]\d{7}$", "5123 4567"),
    (96, "Japan", "日本", "J", "JP", "+81", r"^[789]0\d{8}$", "90 1234 5678"),
    (126, "Malaysia", "马来西亚", "M", "MY", "+60", r"^1\d{8,9}$", "12 345 6789"),
    (170, "Singapore", "新加坡", "S", "SG", "+65", r"^[89]\d{7}$", "8123 4567"),
    (210, "United Kingdom", "英国", "U", "GB", "+44", r"^7\d{9}$", "7400 123456"),
    (211, "United States", "美国", "U", "US", "+1", r"^[2-9]\d{9}$", "201 555 0123"),
]

BRANDS = [
    # brand id, english, chinese, [(series id, name)]
    (1, "Toyota", "丰田", [(101, "Corolla"), (102, "Camry"), (103, "RAV4")]),
    (2, "Honda", "本田", [(201, "Civic"), (202, "Accord"), (203, "CR-V")]),
    (3, "Volkswagen", "大众", [(301, "Golf"), (302, "Passat"), (303, "Tiguan")]),
    (4, "BMW", "宝马", [(401, "3 Series"), (402, "5 Series"), (403, "X3")]),
    (5, "BYD", "比亚迪", [(501, "Qin"), (502, "Han"), (503, "Tang")]),
]

# Event groups (Dynamic.eventType) and their kinds (Dynamic.eventId = CarDynamicSet.typeId).
DYNAMIC_TYPES = [
    (1, "Level-1 warning", "一级预警", [
        (11, "Device unplugged", "设备拔出"),
        (12, "Vibration while parked", "停车震动")]),
    (2, "Level-2 warning", "二级预警", [
        (21, "Low battery voltage", "电瓶电压低"),
        (22, "Moved while parked", "停车移动"),
        (23, "Collision", "碰撞"),
        (24, "High coolant temperature", "水温过高")]),
    (3, "Faults and driving", "故障与驾驶行为", [
        (31, "Over speed", "超速"),
        (32, "Fault code", "故障码"),
        (33, "Sharp acceleration", "急加速"),
        (34, "Sharp braking", "急减速"),
        (35, "Sharp turn", "急转弯")]),
    (4, "Fence", "电子围栏", [
        (41, "Drive into fence", "驶入围栏"),
        (42, "Drive out of fence", "驶出围栏")]),
    (5, "Trip", "行程", [
        (51, "Trip finished", "行程结束")]),
]

# Trip alarm ids (GpsData.Ji.alarmId) and the driving event each one is reported as.
ALARM_EVENT = {200008: 33, 200009: 34, 200010: 35}

PAGES = [("family", "Family"), ("contact", "Emergency contacts"), ("extra", "Extra settings"),
         ("carGroup", "Car groups"), ("dispatch", "Car dispatch")]


# ---------------------------------------------------------------- helpers

def now_ms():
    return int(time.time() * 1000)


def to_ms(value):
    """Milliseconds from a number (ms) or a local ISO date-time text."""
    if value is None or value == "":
        return 0
    if isinstance(value, (int, float)):
        return int(value)
    return int(datetime.datetime.fromisoformat(str(value)).timestamp() * 1000)


def haversine_m(lat1, lng1, lat2, lng2):
    r = 6371000.0
    p1, p2 = math.radians(lat1), math.radians(lat2)
    dp, dl = p2 - p1, math.radians(lng2 - lng1)
    a = math.sin(dp / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(dl / 2) ** 2
    return 2 * r * math.asin(math.sqrt(a))


def as_int(value, default=0):
    try:
        return int(float(str(value).strip()))
    except (TypeError, ValueError):
        return default


def as_float(value, default=0.0):
    try:
        return float(str(value).strip())
    except (TypeError, ValueError):
        return default


def norm_tel(tel):
    """'%2B86', '+86', '86 ' -> '+86'. The app URL-encodes telCode for pushVerification only."""
    tel = str(tel or "").strip()
    if "%" in tel:
        tel = urllib.parse.unquote(tel)
    digits = re.sub(r"\D", "", tel)
    return "+" + digits if digits else ""


def split_hash(text):
    return [s for s in str(text or "").split("#") if s.strip()]


def stable_id(prefix, text):
    return int("%d%010d" % (prefix, zlib.crc32(text.encode("utf-8"))))


class ApiError(Exception):
    def __init__(self, code, msg):
        super().__init__(msg)
        self.code = code
        self.msg = msg


# ---------------------------------------------------------------- places (reverse geocoding)

class Places:
    def __init__(self, path):
        self.places = []
        if path and os.path.exists(path):
            with open(path, encoding="utf-8") as f:
                self.places = json.load(f).get("places", [])

    def nearest(self, lat, lng):
        best, best_d = None, None
        for p in self.places:
            d = haversine_m(lat, lng, p["lat"], p["lng"])
            if best_d is None or d < best_d:
                best, best_d = p, d
        return best, best_d

    def address(self, lat, lng):
        """Text a geocoder would give: the nearest place, or '' when none is known."""
        p, d = self.nearest(lat, lng)
        if p is None:
            return ""
        parts = [p.get("country", ""), p.get("province", ""), p.get("city", ""),
                 p.get("district", ""), p.get("street", ""), p.get("name", "")]
        text = "".join(x for x in parts if x) if p.get("country") in ("中国",) else \
            ", ".join(x for x in reversed(parts) if x)
        if d > 1000:
            text += " (%.1f km)" % (d / 1000.0)
        return text


# ---------------------------------------------------------------- device reports

class Devices:
    """What the OBD devices and trackers report, read from the --devices file."""

    def __init__(self, path):
        self.devices = {}
        if path and os.path.exists(path):
            with open(path, encoding="utf-8") as f:
                for d in json.load(f).get("devices", []):
                    self.devices[str(d["imei"])] = d
        for d in self.devices.values():
            for trip in d.get("trips", []):
                for p in trip.get("points", []):
                    p["time"] = to_ms(p.get("time"))
            for e in d.get("events", []):
                e["time"] = to_ms(e.get("time"))
                e["endTime"] = to_ms(e.get("endTime")) or e["time"]
            st = d.get("status")
            if st:
                st["reportTime"] = to_ms(st.get("reportTime"))
                if st.get("position"):
                    st["position"]["time"] = to_ms(st["position"].get("time"))

    def get(self, imei):
        return self.devices.get(str(imei))

    def trips(self, imei):
        d = self.get(imei)
        return d.get("trips", []) if d else []

    def find_trip(self, travel_code):
        for imei, d in self.devices.items():
            for t in d.get("trips", []):
                if t["travelCode"] == travel_code:
                    return imei, t
        return None, None


# ---------------------------------------------------------------- the server's state

class Store:
    def __init__(self, data_path, devices, places, secret):
        self.path = data_path
        self.devices = devices
        self.places = places
        self.secret = secret
        self.lock = threading.RLock()
        self.state = {"seq": 10000000, "users": {}, "tokens": {}, "codes": {}, "cars": {},
                      "fences": {}, "feedback": [], "reports": [], "uploads": {}}
        if data_path and os.path.exists(data_path):
            with open(data_path, encoding="utf-8") as f:
                self.state.update(json.load(f))
        if data_path:
            self.files_dir = data_path + ".files"
        else:
            self.files_dir = tempfile.mkdtemp(prefix="server-uploads-")
        os.makedirs(self.files_dir, exist_ok=True)

    def save(self):
        if not self.path:
            return
        tmp = self.path + ".tmp"
        with open(tmp, "w", encoding="utf-8") as f:
            json.dump(self.state, f, ensure_ascii=False, indent=1)
        os.replace(tmp, self.path)

    def next_id(self):
        self.state["seq"] += 1
        return self.state["seq"]

    # users and tokens
    def user_by_phone(self, tel, phone):
        for u in self.state["users"].values():
            if u["telCode"] == tel and u["phone"] == phone:
                return u
        return None

    def issue_token(self, user):
        for t in [t for t, v in self.state["tokens"].items() if v["userCode"] == user["userCode"]]:
            del self.state["tokens"][t]
        token = secrets.token_hex(16)
        expires = now_ms() + TOKEN_DAYS * 86400 * 1000
        self.state["tokens"][token] = {"userCode": user["userCode"], "expires": expires}
        return {"userCode": user["userCode"], "token": token, "tokenValidityTime": expires,
                "currentVehicleCode": user.get("currentVehicleCode") or "",
                "isEmp": user.get("isEmp", 0)}

    def user_by_token(self, token):
        if not token:
            raise ApiError(E_TOKEN_UNKNOWN, "please log in")
        entry = self.state["tokens"].get(token)
        if entry is None:
            raise ApiError(E_TOKEN_UNKNOWN, "unknown token, please log in again")
        if entry["expires"] < now_ms():
            del self.state["tokens"][token]
            raise ApiError(E_TOKEN_EXPIRED, "login expired, please log in again")
        return self.state["users"][entry["userCode"]]

    # verification codes
    def new_code(self, tel, phone, kind):
        code = "%04d" % random.randint(0, 9999)
        self.state["codes"]["%s|%s|%s" % (tel, phone, kind)] = {
            "code": code, "expires": now_ms() + CODE_SECONDS * 1000}
        print("[SMS] to %s %s: your verification code is %s (valid %d minutes, %s)"
              % (tel, phone, code, CODE_SECONDS // 60,
                 "registration" if kind == 2 else "password reset"), flush=True)
        return code

    def use_code(self, tel, phone, kind, code):
        key = "%s|%s|%s" % (tel, phone, kind)
        entry = self.state["codes"].get(key)
        if entry is None or entry["expires"] < now_ms() or entry["code"] != str(code).strip():
            raise ApiError(E_CODE, "wrong or expired verification code")
        del self.state["codes"][key]

    # cars
    def user_cars(self, user):
        cars = [c for c in self.state["cars"].values() if c["userCode"] == user["userCode"]]
        cars.sort(key=lambda c: c["created"])
        return cars

    def car_of(self, user, code, required=True):
        car = self.state["cars"].get(str(code or ""))
        if car is None or car["userCode"] != user["userCode"]:
            if required:
                raise ApiError(E_NOT_FOUND, "no such vehicle")
            return None
        return car

    def car_of_device(self, imei):
        for c in self.state["cars"].values():
            for d in c["devices"]:
                if d["deviceCode"] == imei:
                    return c
        return None

    def current_car(self, user):
        car = self.state["cars"].get(user.get("currentVehicleCode") or "")
        if car is not None and car["userCode"] == user["userCode"]:
            return car
        cars = self.user_cars(user)
        return cars[0] if cars else None


# ---------------------------------------------------------------- JSON shapes of the models

def device_json(store, dev):
    rep = store.devices.get(dev["deviceCode"]) or {}
    return {"devType": dev["devType"], "deviceCode": dev["deviceCode"],
            "supportWifi": bool(rep.get("supportWifi", False))}


def car_json(store, car):
    devices = [device_json(store, d) for d in car["devices"]]
    return {"vehicleCode": car["vehicleCode"], "vehicleNick": car["vehicleNick"],
            "vehicleImg": car.get("vehicleImg", ""), "vehicleNumber": car.get("vehicleNumber", ""),
            "carType": car["vehicleClass"],
            "bindStatus": 1 if any(d["devType"] == 1 for d in car["devices"]) else 0,
            "devicesList": devices}


def car_detail_json(store, car, lang):
    j = car_json(store, car)
    brand = next((b for b in BRANDS if b[0] == car.get("brandId")), None)
    series = None
    if brand:
        series = next((s for s in brand[3] if s[0] == car.get("seriesId")), None)
    j.update({"brandId": car.get("brandId", 0), "brandName": brand_name(brand, lang) if brand else "",
              "seriesId": car.get("seriesId", 0), "seriesName": series[1] if series else "",
              "vin": car.get("vin", ""), "year": car.get("year", "")})
    return j


def brand_name(brand, lang):
    return brand[2] if lang == 1 else brand[1]


def point_json(store, lat, lng, t):
    """A point carries no address: the app looks it up (getConverseAddressList)."""
    return {"latitude": lat, "longitude": lng, "time": str(t), "address": ""}


def overspeed_limit(car):
    return as_float(car.get("dynamicSet", {}).get("31", {}).get("typeValue"), 0) or \
        as_float(DEFAULT_OVERSPEED)


def overspeed_runs(points, limit):
    """Runs of consecutive points above the limit, as (first index, last index)."""
    runs, start = [], None
    for i, p in enumerate(points):
        if p.get("speed", 0) > limit:
            if start is None:
                start = i
        elif start is not None:
            runs.append((start, i - 1))
            start = None
    if start is not None:
        runs.append((start, len(points) - 1))
    return runs


def trip_figures(store, car, trip):
    """Everything a trip row and the trip detail show, computed from the GPS points."""
    pts = trip.get("points", [])
    mile = 0.0
    for a, b in zip(pts, pts[1:]):
        mile += haversine_m(a["lat"], a["lng"], b["lat"], b["lng"])
    seconds = (pts[-1]["time"] - pts[0]["time"]) / 1000.0 if len(pts) > 1 else 0.0
    alarms = trip.get("alarms", [])
    return {
        "mile": round(mile, 1),
        "driverTime": seconds,
        "speed": round(mile / seconds * 3.6, 2) if seconds > 0 else 0.0,
        "accelerateTimes": sum(1 for a in alarms if a["alarmId"] == 200008),
        "decelerateTimes": sum(1 for a in alarms if a["alarmId"] == 200009),
        "sharpTurnTimes": sum(1 for a in alarms if a["alarmId"] == 200010),
        "overspeedTimes": len(overspeed_runs(pts, overspeed_limit(car))),
        "fatigueTimes": int(seconds // (4 * 3600)),
        "fuel": trip.get("fuel", 0.0),
        "end": bool(trip.get("end", True)),
        "error": bool(trip.get("error", False)) or len(pts) < 2,
        "start": pts[0] if pts else None,
        "last": pts[-1] if pts else None,
    }


def car_trips(store, car):
    """(imei, trip) for every trip the car's devices reported, newest first."""
    out = []
    for d in car["devices"]:
        for t in store.devices.trips(d["deviceCode"]):
            if t.get("points"):
                out.append((d["deviceCode"], t))
    out.sort(key=lambda it: it[1]["points"][0]["time"], reverse=True)
    return out


def travel_json(store, car, trip):
    f = trip_figures(store, car, trip)
    s, e = f["start"], f["last"]
    sp = point_json(store, s["lat"], s["lng"], s["time"]) if s else None
    ep = point_json(store, e["lat"], e["lng"], e["time"]) if e else None
    return {"travelCode": trip["travelCode"], "carType": car["vehicleClass"], "end": f["end"],
            "mile": f["mile"], "driverTime": f["driverTime"], "startPoint": sp, "endPoint": ep,
            "startAddr": sp["address"] if sp else "", "endAddr": ep["address"] if ep else "",
            "error": f["error"]}


def dynamic_names(lang):
    names = {}
    for group, en, zh, kinds in DYNAMIC_TYPES:
        for kid, ken, kzh in kinds:
            names[kid] = (group, kzh if lang == 1 else ken)
    return names


def fence_active_on(fence, ms):
    days = split_hash(fence.get("noDate"))
    if not days:
        return True
    weekday = datetime.datetime.fromtimestamp(ms / 1000.0).isoweekday()
    return str(weekday) in days


def car_dynamics(store, user, car, lang):
    """Every event of a car: reported by its devices, or worked out from its trips and fences."""
    names = dynamic_names(lang)
    read = set(user.get("readDynamics", []))
    base = {"userCode": user["userCode"], "vehicleCode": car["vehicleCode"],
            "vehicleNick": car["vehicleNick"], "vehicleImg": car.get("vehicleImg", ""),
            "carType": car["vehicleClass"], "faultCode": "", "fenceId": 0, "fenceName": "",
            "travelCode": "", "mile": 0.0, "driverTime": 0.0, "end": True, "error": False}
    out = []

    def add(eid, kind, t0, t1, p0, p1, desc, **extra):
        d = dict(base)
        d.update({"id": eid, "eventType": names[kind][0], "eventId": kind,
                  "eventDesc": desc or names[kind][1], "startTime": t0, "endTime": t1,
                  "startLatitude": p0[0], "startLongitude": p0[1],
                  "endLatitude": p1[0], "endLongitude": p1[1],
                  "startAddr": store.places.address(p0[0], p0[1]),
                  "endAddr": store.places.address(p1[0], p1[1]), "isRead": eid in read})
        d.update(extra)
        out.append(d)

    for dev in car["devices"]:
        rep = store.devices.get(dev["deviceCode"]) or {}
        for e in rep.get("events", []):
            if e["eventId"] not in names:
                continue
            p = (e["lat"], e["lng"])
            add(e["id"], e["eventId"], e["time"], e["endTime"], p, p, e.get("desc", ""),
                faultCode=e.get("faultCode", ""), travelCode=e.get("travelCode", ""))

    limit = overspeed_limit(car)
    fences = [f for f in store.state["fences"].values()
              if f["userCode"] == user["userCode"] and f.get("fenceState", 1) == 1
              and car["vehicleCode"] in [v["vehicleCode"] for v in f.get("vehicleCodes", [])]]
    for imei, trip in car_trips(store, car):
        pts, code = trip["points"], trip["travelCode"]
        f = trip_figures(store, car, trip)
        if f["end"] and len(pts) > 1:
            add(stable_id(5, "trip:" + code), 51, pts[0]["time"], pts[-1]["time"],
                (pts[0]["lat"], pts[0]["lng"]), (pts[-1]["lat"], pts[-1]["lng"]), "",
                travelCode=code, mile=f["mile"], driverTime=f["driverTime"])
        for a, b in overspeed_runs(pts, limit):
            top = max(p["speed"] for p in pts[a:b + 1])
            add(stable_id(3, "speed:%s:%d" % (code, a)), 31, pts[a]["time"], pts[b]["time"],
                (pts[a]["lat"], pts[a]["lng"]), (pts[b]["lat"], pts[b]["lng"]),
                "%s: %d km/h (limit %d km/h)" % (names[31][1], top, limit), travelCode=code)
        for al in trip.get("alarms", []):
            kind = ALARM_EVENT.get(al["alarmId"])
            p = pts[min(al.get("at", 0), len(pts) - 1)]
            if kind:
                add(stable_id(3, "alarm:%s:%d:%d" % (code, al["alarmId"], al.get("at", 0))), kind,
                    p["time"], p["time"], (p["lat"], p["lng"]), (p["lat"], p["lng"]), "",
                    travelCode=code)
        for fence in fences:
            det = (fence.get("fenceDetail") or [None])[0]
            if not det:
                continue
            trig = split_hash(fence.get("triggerSet"))
            inside = None
            for i, p in enumerate(pts):
                now_in = haversine_m(p["lat"], p["lng"], det["latitude"], det["longitude"]) \
                    <= det["radius"]
                if inside is not None and now_in != inside and fence_active_on(fence, p["time"]):
                    kind, want = (41, "1") if now_in else (42, "2")
                    if want in trig:
                        add(stable_id(4, "fence:%s:%s:%d" % (fence["fenceId"], code, i)), kind,
                            p["time"], p["time"], (p["lat"], p["lng"]), (p["lat"], p["lng"]),
                            "%s: %s" % (names[kind][1], fence["fenceName"]),
                            fenceId=fence["fenceId"], fenceName=fence["fenceName"],
                            travelCode=code)
                inside = now_in
    return out


def fence_json(store, fence):
    j = dict(fence)
    j.pop("userCode", None)
    vcs = []
    for v in fence.get("vehicleCodes", []):
        car = store.state["cars"].get(v["vehicleCode"])
        vcs.append({"vehicleCode": v["vehicleCode"], "vehicleNick": car["vehicleNick"] if car else ""})
    j["vehicleCodes"] = vcs
    return j


# ---------------------------------------------------------------- endpoint handlers

NO_LOGIN = set()
HANDLERS = {}
MUTATING = set()


def endpoint(name, login=True, changes=False):
    def wrap(fn):
        HANDLERS[name] = fn
        if not login:
            NO_LOGIN.add(name)
        if changes:
            MUTATING.add(name)
        return fn
    return wrap


def need(p, *keys):
    for k in keys:
        if str(p.get(k, "")).strip() == "":
            raise ApiError(E_PARAM, "missing parameter: " + k)


# ---- account

@endpoint("pushVerification", login=False, changes=True)
def push_verification(s, p, user, ctx):
    need(p, "telCode", "phone", "type")
    tel, phone, kind = norm_tel(p["telCode"]), str(p["phone"]).strip(), as_int(p["type"])
    country = next((c for c in COUNTRIES if c[5] == tel), None)
    if country is None or not re.match(country[6], phone):
        raise ApiError(E_PHONE_FORMAT, "invalid phone number")
    registered = s.user_by_phone(tel, phone) is not None
    if kind == 2 and registered:
        raise ApiError(E_PHONE_TAKEN, "this phone number is already registered")
    if kind == 1 and not registered:
        raise ApiError(E_PHONE_UNKNOWN, "this phone number is not registered")
    if kind not in (1, 2):
        raise ApiError(E_PARAM, "unknown verification type")
    s.new_code(tel, phone, kind)
    return None


@endpoint("userRegister", login=False, changes=True)
def user_register(s, p, user, ctx):
    need(p, "code", "telCode", "phone", "userPwd")
    tel, phone = norm_tel(p["telCode"]), str(p["phone"]).strip()
    if s.user_by_phone(tel, phone) is not None:
        raise ApiError(E_PHONE_TAKEN, "this phone number is already registered")
    s.use_code(tel, phone, 2, p["code"])
    third = []
    if p.get("uId") and p.get("appType"):
        uid, app = str(p["uId"]), as_int(p["appType"])
        if third_owner(s, app, uid) is not None:
            raise ApiError(E_THIRD_TAKEN, "this account is bound to another user")
        third.append({"appType": app, "uid": uid, "userNick": p.get("userNick", "")})
    country = next((c for c in COUNTRIES if c[5] == tel), None)
    code = "U%d" % s.next_id()
    new = {"userCode": code, "telCode": tel, "phone": phone,
           "countriesId": as_int(p.get("countriesId")) or (country[0] if country else 0),
           "userPwd": p["userPwd"], "userNick": p.get("userNick", ""), "email": "",
           "userIconPath": p.get("userIconPath", ""), "mapType": 1 if tel == "+86" else 2,
           "phoneToken": p.get("phoneToken", ""), "currentVehicleCode": "", "isEmp": 0,
           "thirdPartys": third, "readDynamics": [], "created": now_ms()}
    s.state["users"][code] = new
    return s.issue_token(new)


@endpoint("userLogin", login=False, changes=True)
def user_login(s, p, user, ctx):
    need(p, "telCode", "phone", "userPwd")
    u = s.user_by_phone(norm_tel(p["telCode"]), str(p["phone"]).strip())
    if u is None:
        raise ApiError(E_PHONE_UNKNOWN, "this phone number is not registered")
    if u["userPwd"] != p["userPwd"]:
        raise ApiError(E_PASSWORD, "wrong password")
    if p.get("phoneToken"):
        u["phoneToken"] = p["phoneToken"]
    return s.issue_token(u)


def third_owner(s, app, uid):
    for u in s.state["users"].values():
        for t in u.get("thirdPartys", []):
            if t["appType"] == app and t["uid"] == uid:
                return u
    return None


@endpoint("thirdPartyLogin", login=False, changes=True)
def third_party_login(s, p, user, ctx):
    need(p, "uid", "appType")
    u = third_owner(s, as_int(p["appType"]), str(p["uid"]))
    if u is None:
        raise ApiError(E_THIRD_UNKNOWN, "this account is not registered yet, please bind a phone")
    return s.issue_token(u)


@endpoint("bindThirdparty", changes=True)
def bind_third(s, p, user, ctx):
    need(p, "uid", "appType")
    app, uid = as_int(p["appType"]), str(p["uid"])
    owner = third_owner(s, app, uid)
    if owner is not None and owner is not user:
        raise ApiError(E_THIRD_TAKEN, "this account is bound to another user")
    user["thirdPartys"] = [t for t in user.get("thirdPartys", []) if t["appType"] != app]
    user["thirdPartys"].append({"appType": app, "uid": uid, "userNick": p.get("userNick", "")})
    return None


@endpoint("unbindThirdparty", changes=True)
def unbind_third(s, p, user, ctx):
    need(p, "uid", "appType")
    app, uid = as_int(p["appType"]), str(p["uid"])
    left = [t for t in user.get("thirdPartys", []) if not (t["appType"] == app and t["uid"] == uid)]
    if len(left) == len(user.get("thirdPartys", [])):
        raise ApiError(E_THIRD_NOT_BOUND, "this account is not bound")
    user["thirdPartys"] = left
    return None


@endpoint("resetPwd", login=False, changes=True)
def reset_pwd(s, p, user, ctx):
    need(p, "password", "telCode", "phone", "code")
    tel, phone = norm_tel(p["telCode"]), str(p["phone"]).strip()
    u = s.user_by_phone(tel, phone)
    if u is None:
        raise ApiError(E_PHONE_UNKNOWN, "this phone number is not registered")
    s.use_code(tel, phone, 1, p["code"])
    u["userPwd"] = p["password"]
    for t in [t for t, v in s.state["tokens"].items() if v["userCode"] == u["userCode"]]:
        del s.state["tokens"][t]
    return None


@endpoint("modifyImportantInfo", changes=True)
def modify_password(s, p, user, ctx):
    need(p, "password", "newPassword")
    if p["password"] != user["userPwd"]:
        raise ApiError(E_PASSWORD, "wrong password")
    user["userPwd"] = p["newPassword"]
    return None


@endpoint("getUserInfo")
def get_user_info(s, p, user, ctx):
    car = s.current_car(user)
    current = None
    if car is not None:
        cj = car_json(s, car)
        current = {"vehicleNumber": cj["vehicleNumber"], "vehicleNick": cj["vehicleNick"],
                   "vehicleImg": cj["vehicleImg"], "vehicleCode": cj["vehicleCode"],
                   "index": True, "devicesList": cj["devicesList"]}
    return {"mapType": user.get("mapType", 1), "email": user.get("email", ""),
            "phone": user["phone"], "userNick": user.get("userNick", ""),
            "userIconPath": user.get("userIconPath", ""), "currentVehicle": current}


@endpoint("userInfoUpdate", changes=True)
def user_info_update(s, p, user, ctx):
    if p.get("email"):
        if not re.match(r"^[^@\s]+@[^@\s]+\.[^@\s]+$", p["email"]):
            raise ApiError(E_PARAM, "invalid email address")
    if p.get("currentVehicleCode"):
        s.car_of(user, p["currentVehicleCode"])
    if p.get("mapType") and as_int(p["mapType"]) not in (1, 2):
        raise ApiError(E_PARAM, "mapType must be 1 or 2")
    for key in ("userNick", "email", "phoneToken", "currentVehicleCode", "userIconPath"):
        if p.get(key):
            user[key] = p[key]
    if p.get("mapType"):
        user["mapType"] = as_int(p["mapType"])
    return None


@endpoint("getSecrityInfo")
def get_security_info(s, p, user, ctx):
    return {"email": user.get("email", ""), "phone": user["phone"], "telCode": user["telCode"],
            "thirdPartys": user.get("thirdPartys", [])}


@endpoint("sendMsg", changes=True)
def send_msg(s, p, user, ctx):
    need(p, "msg")
    s.state["feedback"].append({"id": s.next_id(), "userCode": user["userCode"],
                                "msg": p["msg"], "time": now_ms()})
    print("[feedback] %s: %s" % (user["userCode"], p["msg"]), flush=True)
    return None


@endpoint("feedback", changes=True)
def report_dynamic(s, p, user, ctx):
    did = own_dynamic_id(s, p, user, ctx)
    s.state["reports"].append({"id": did, "userCode": user["userCode"], "time": now_ms()})
    return None


def find_dynamic(s, user, did, lang):
    for car in s.user_cars(user):
        for d in car_dynamics(s, user, car, lang):
            if d["id"] == did:
                return d
    return None


def own_dynamic_id(s, p, user, ctx):
    """The id parameter of a message that the user can see (301 otherwise)."""
    need(p, "id")
    did = as_int(p["id"])
    if find_dynamic(s, user, did, ctx["lang"]) is None:
        raise ApiError(E_NOT_FOUND, "no such message")
    return did


@endpoint("readDynamicInfo", changes=True)
def read_dynamic(s, p, user, ctx):
    did = own_dynamic_id(s, p, user, ctx)
    read = user.setdefault("readDynamics", [])
    if did not in read:
        read.append(did)
    return None


# ---- common

@endpoint("getCountriesList", login=False)
def get_countries(s, p, user, ctx):
    out = []
    for cid, en, zh, letter, abbr, tel, regex, template in COUNTRIES:
        out.append({"countriesId": cid, "countriesName": zh if ctx["lang"] == 1 else en,
                    "countiresLetter": letter, "countriesAbbreviation": abbr, "telCode": tel,
                    "phoneJs": regex, "phoneTemplate": template, "countriesImgPath": ""})
    return out


def version_tuple(v):
    return tuple(as_int(x) for x in str(v).split("."))


@endpoint("checkVersion", login=False)
def check_version(s, p, user, ctx):
    cfg = ctx["config"]
    latest = cfg.latest_version
    current = p.get("appVersion") or APP_VERSION
    newer = version_tuple(latest) > version_tuple(current) and bool(cfg.update_url)
    return {"latestVersion": latest, "isUpdate": 1 if newer and cfg.force_update else 0,
            "title": ("New version %s" % latest) if newer else "",
            "content": cfg.update_note if newer else "",
            "updateUrl": cfg.update_url if newer else ""}


@endpoint("getPageInfo", login=False)
def get_page_info(s, p, user, ctx):
    return [{"type": key, "title": title, "url": "%s/page/%s" % (ctx["base"], key)}
            for key, title in PAGES]


@endpoint("getConverseAddressList", login=False)
def converse_address(s, p, user, ctx):
    out = []
    for g in p.get("list") or []:
        lat, lng = as_float(g.get("latitude")), as_float(g.get("longitude"))
        item = dict(g)
        item["address"] = s.places.address(lat, lng)
        out.append(item)
    return out


def sign_policy(secret, policy):
    encoded = base64.urlsafe_b64encode(json.dumps(policy).encode()).decode()
    sign = base64.urlsafe_b64encode(
        hmac.new(secret, encoded.encode(), hashlib.sha1).digest()).decode()
    return "standin:%s:%s" % (sign, encoded)


def check_upload_token(secret, token):
    try:
        ak, sign, encoded = token.split(":")
        good = base64.urlsafe_b64encode(
            hmac.new(secret, encoded.encode(), hashlib.sha1).digest()).decode()
        policy = json.loads(base64.urlsafe_b64decode(encoded + "=" * (-len(encoded) % 4)))
    except (ValueError, TypeError):
        return None
    if not hmac.compare_digest(good, sign) or policy.get("deadline", 0) < time.time():
        return None
    return policy


@endpoint("getResourceServer", login=False)
def get_resource_server(s, p, user, ctx):
    policy = {"scope": "magicyo", "deadline": int(time.time()) + 3600}
    return {"serverPath": ctx["base"] + "/files", "token": sign_policy(s.secret, policy),
            "key": "", "msg": "", "status": 1}


# ---- cars and devices

@endpoint("getVehicleList")
def get_vehicle_list(s, p, user, ctx):
    return [car_json(s, c) for c in s.user_cars(user)]


@endpoint("getUserCarDynamic")
def get_user_car_dynamic(s, p, user, ctx):
    return [car_json(s, c) for c in s.user_cars(user)]


def check_devices(s, car, devices):
    """Validates devices to bind; returns them with the type their reports give."""
    out = []
    for d in devices:
        imei = str(d.get("deviceCode", "")).strip()
        if not re.match(r"^\d{15}$", imei):
            raise ApiError(E_DEVICE_UNKNOWN, "the IMEI must be 15 digits")
        rep = s.devices.get(imei)
        if rep is None:
            raise ApiError(E_DEVICE_UNKNOWN, "unknown device " + imei)
        owner = s.car_of_device(imei)
        if owner is not None:
            raise ApiError(E_DEVICE_TAKEN, "device %s is already bound" % imei)
        kind = as_int(rep.get("type", 1), 1)
        taken = [x["devType"] for x in (car["devices"] if car else [])] + [x["devType"] for x in out]
        if kind in taken:
            raise ApiError(E_DEVICE_SLOT, "this vehicle already has a device of this kind")
        out.append({"devType": kind, "deviceCode": imei, "bound": now_ms()})
    return out


@endpoint("userAddCar", changes=True)
def user_add_car(s, p, user, ctx):
    need(p, "vehicleNick")
    devs = p.get("devicesList") or []
    if isinstance(devs, dict):
        devs = [devs]
    devices = check_devices(s, None, devs)
    code = "V%d" % s.next_id()
    car = {"vehicleCode": code, "userCode": user["userCode"], "vehicleNick": p["vehicleNick"],
           "vehicleClass": as_int(p.get("vehicleClass"), 1) or 1, "vehicleImg": "",
           "vehicleNumber": "", "vin": "", "brandId": 0, "seriesId": 0, "year": "",
           "devices": devices, "security": False, "wifi": {"wifiName": "", "wifiPwd": "",
                                                           "status": False},
           "oil": None, "dynamicSet": {}, "created": now_ms()}
    s.state["cars"][code] = car
    if not user.get("currentVehicleCode"):
        user["currentVehicleCode"] = code
    return car_json(s, car)


@endpoint("setIndex", changes=True)
def set_index(s, p, user, ctx):
    need(p, "vehicleCode")
    user["currentVehicleCode"] = s.car_of(user, p["vehicleCode"])["vehicleCode"]
    return None


@endpoint("getVehicleInfo")
def get_vehicle_info(s, p, user, ctx):
    return car_detail_json(s, s.car_of(user, p.get("vehicleCode")), ctx["lang"])


@endpoint("userModifyCar", changes=True)
def user_modify_car(s, p, user, ctx):
    car = s.car_of(user, p.get("vehicleCode"))
    if p.get("brandId"):
        bid = as_int(p["brandId"])
        if not any(b[0] == bid for b in BRANDS):
            raise ApiError(E_NOT_FOUND, "no such brand")
        if bid != car.get("brandId"):
            car["seriesId"] = 0
        car["brandId"] = bid
    if p.get("seriesId"):
        sid = as_int(p["seriesId"])
        brand = next((b for b in BRANDS if b[0] == car.get("brandId")), None)
        if brand is None or not any(x[0] == sid for x in brand[3]):
            raise ApiError(E_NOT_FOUND, "no such series for this brand")
        car["seriesId"] = sid
    if p.get("year"):
        year = as_int(p["year"])
        if not 1900 <= year <= datetime.date.today().year + 1:
            raise ApiError(E_PARAM, "invalid year")
        car["year"] = str(year)
    if p.get("vehicleClass"):
        car["vehicleClass"] = as_int(p["vehicleClass"], car["vehicleClass"])
    for key in ("vehicleImg", "vehicleNick", "vehicleNumber", "vin"):
        if p.get(key):
            car[key] = p[key]
    return None


@endpoint("userDeleteCar", changes=True)
def user_delete_car(s, p, user, ctx):
    car = s.car_of(user, p.get("vehicleCode"))
    del s.state["cars"][car["vehicleCode"]]
    for f in s.state["fences"].values():
        f["vehicleCodes"] = [v for v in f.get("vehicleCodes", [])
                             if v["vehicleCode"] != car["vehicleCode"]]
    if user.get("currentVehicleCode") == car["vehicleCode"]:
        left = s.user_cars(user)
        user["currentVehicleCode"] = left[0]["vehicleCode"] if left else ""
    return None


@endpoint("vehicleBrandList")
def vehicle_brand_list(s, p, user, ctx):
    return [{"brandId": b[0], "brandName": brand_name(b, ctx["lang"]), "brandImg": ""}
            for b in BRANDS]


@endpoint("vehicleSeriesList")
def vehicle_series_list(s, p, user, ctx):
    need(p, "brandId")
    brand = next((b for b in BRANDS if b[0] == as_int(p["brandId"])), None)
    if brand is None:
        raise ApiError(E_NOT_FOUND, "no such brand")
    return [{"seriesId": sid, "seriesName": name} for sid, name in brand[3]]


@endpoint("userBindDevice", changes=True)
def user_bind_device(s, p, user, ctx):
    car = s.car_of(user, p.get("vehicleCode"))
    devs = p.get("devicesList") or []
    if isinstance(devs, dict):
        devs = [devs]
    if not devs:
        raise ApiError(E_PARAM, "missing parameter: devicesList")
    car["devices"].extend(check_devices(s, car, devs))
    return [device_json(s, d) for d in car["devices"]]


@endpoint("userUnbindDevice", changes=True)
def user_unbind_device(s, p, user, ctx):
    car = s.car_of(user, p.get("vehicleCode"))
    code = str(p.get("deviceCode", ""))
    left = [d for d in car["devices"] if d["deviceCode"] != code]
    if len(left) == len(car["devices"]):
        raise ApiError(E_NOT_FOUND, "this device is not bound to the vehicle")
    car["devices"] = left
    if not any(d["devType"] == 1 for d in left):
        car["wifi"]["status"] = False
    return None


@endpoint("isConnected")
def is_connected(s, p, user, ctx):
    need(p, "deviceCode")
    code = str(p["deviceCode"])
    car = s.car_of_device(code)
    if car is None or car["userCode"] != user["userCode"]:
        raise ApiError(E_NOT_FOUND, "this device is not bound to your vehicles")
    rep = s.devices.get(code) or {}
    return {"connectStatus": bool(rep.get("connected", False))}


def main_device(car):
    obd = [d for d in car["devices"] if d["devType"] == 1]
    return (obd or car["devices"] or [None])[0]


def oil_life(car, now_mile):
    oil = car.get("oil")
    if not oil:
        return -1
    parts = []
    span = oil["nextMile"] - oil["nowMile"]
    if span > 0:
        parts.append((oil["nextMile"] - now_mile) / span)
    days = oil["nextDate"] - oil["setAt"]
    if days > 0:
        parts.append((oil["nextDate"] - now_ms()) / days)
    if not parts:
        return -1
    return int(round(max(0.0, min(1.0, min(parts))) * 100))


@endpoint("getCarIndex")
def get_car_index(s, p, user, ctx):
    code = p.get("vehicleCode")
    car = s.car_of(user, code) if code else s.current_car(user)
    if car is None:
        return {"carState": 0, "life": -1, "devices": []}
    info = {"vehicleCode": car["vehicleCode"], "vehicleNick": car["vehicleNick"],
            "carType": car["vehicleClass"], "security": car["security"],
            "wifi": car["wifi"]["status"], "devices": [device_json(s, d) for d in car["devices"]],
            "life": -1, "faultList": [], "faultCount": 0, "fault": False}
    dev = main_device(car)
    if dev is None:
        info["carState"] = 2
        return info
    rep = s.devices.get(dev["deviceCode"]) or {}
    if not rep.get("connected", False):
        info["carState"] = 3
    elif not rep.get("online", False):
        info["carState"] = 4
    else:
        info["carState"] = 1
    st = rep.get("status") or {}
    if "coolantTemperature" in st:
        v = st["coolantTemperature"]
        info["coolantTemperature"] = {"value": v, "reportTime": st["reportTime"], "error": False,
                                      "fault": v > 105 or v < -30}
    if "voltage" in st:
        v = st["voltage"]
        info["voltage"] = {"value": v, "reportTime": st["reportTime"], "error": False,
                           "fault": v < 11.8 or v > 15.0}
    faults = st.get("faults", [])
    info["faultList"] = faults
    info["faultCount"] = sum(1 for f in faults if f.get("state"))
    info["fault"] = info["faultCount"] > 0
    info["fuel"] = st.get("fuel", 0)
    odometer = st.get("odometer", 0.0)
    oil = car.get("oil")
    now_mile = oil["nowMile"] + max(0.0, odometer - oil["odometer"]) if oil else odometer
    info["nowMile"] = round(now_mile, 1)
    if oil:
        info["nextMile"], info["nextDate"] = oil["nextMile"], oil["nextDate"]
    info["life"] = oil_life(car, now_mile)

    trips = car_trips(s, car)
    month = datetime.date.today().strftime("%Y%m")
    month_mile, alarms, score = 0.0, [0, 0, 0], 100
    for imei, trip in trips:
        start = datetime.datetime.fromtimestamp(trip["points"][0]["time"] / 1000.0)
        if start.strftime("%Y%m") != month:
            continue
        f = trip_figures(s, car, trip)
        month_mile += f["mile"]
        alarms[0] += f["accelerateTimes"]
        alarms[1] += f["decelerateTimes"]
        alarms[2] += f["sharpTurnTimes"]
        score -= 3 * f["overspeedTimes"] + 5 * f["fatigueTimes"]
    score -= 2 * sum(alarms)
    info.update({"mile": round(month_mile / 1000.0, 1), "accelerateTimes": alarms[0],
                 "decelerateTimes": alarms[1], "sharpTurnTimes": alarms[2],
                 "score": max(0, score)})
    if trips:
        imei, trip = trips[0]
        f = trip_figures(s, car, trip)
        sp = point_json(s, f["start"]["lat"], f["start"]["lng"], f["start"]["time"])
        ep = point_json(s, f["last"]["lat"], f["last"]["lng"], f["last"]["time"])
        info.update({"travelCode": trip["travelCode"], "end": f["end"], "startPoint": sp,
                     "endPoint": ep, "startPointAddress": sp["address"],
                     "endPointAddress": ep["address"],
                     "speed": 0 if f["end"] else int(st.get("speed", f["last"].get("speed", 0)))})
    else:
        info["end"] = True
        pos = st.get("position")
        if pos:
            pt = point_json(s, pos["lat"], pos["lng"], pos["time"])
            info.update({"startPoint": pt, "endPoint": pt, "startPointAddress": pt["address"],
                         "endPointAddress": pt["address"]})
    return info


@endpoint("setWifiSwitch", changes=True)
def set_wifi_switch(s, p, user, ctx):
    car = s.car_of(user, p.get("vehicleCode"))
    wifi_device(s, car)
    car["wifi"]["status"] = as_int(p.get("state")) == 1
    return None


def wifi_device(s, car):
    for d in car["devices"]:
        if (s.devices.get(d["deviceCode"]) or {}).get("supportWifi"):
            return d
    raise ApiError(E_NO_DEVICE, "no device of this vehicle supports Wi-Fi")


@endpoint("setSecrity", changes=True)
def set_security(s, p, user, ctx):
    car = s.car_of(user, p.get("vehicleCode"))
    if not car["devices"]:
        raise ApiError(E_NO_DEVICE, "this vehicle has no device")
    car["security"] = as_int(p.get("state")) == 1
    return None


@endpoint("setOliInfo", changes=True)
def set_oil_info(s, p, user, ctx):
    need(p, "nowMile", "nextMile", "nextDate")
    car = s.car_of(user, p.get("vehicleCode"))
    now_mile, next_mile = as_float(p["nowMile"], -1), as_float(p["nextMile"], -1)
    if now_mile < 0 or next_mile <= now_mile:
        raise ApiError(E_PARAM, "the next mileage must be above the current one")
    try:
        next_date = datetime.datetime.strptime(str(p["nextDate"]), "%Y%m%d")
    except ValueError:
        raise ApiError(E_PARAM, "nextDate must be yyyyMMdd")
    dev = main_device(car)
    st = ((s.devices.get(dev["deviceCode"]) or {}).get("status") or {}) if dev else {}
    car["oil"] = {"nowMile": now_mile, "nextMile": next_mile,
                  "nextDate": int(next_date.timestamp() * 1000), "setAt": now_ms(),
                  "odometer": st.get("odometer", 0.0)}
    return None


@endpoint("getWifiInfo")
def get_wifi_info(s, p, user, ctx):
    out = []
    for car in s.user_cars(user):
        dev = main_device(car)
        if dev is None:
            continue
        support = any((s.devices.get(d["deviceCode"]) or {}).get("supportWifi")
                      for d in car["devices"])
        out.append({"deviceCode": dev["deviceCode"], "vehicleCode": car["vehicleCode"],
                    "vehicleName": car["vehicleNick"], "wifiName": car["wifi"]["wifiName"],
                    "wifiPwd": car["wifi"]["wifiPwd"], "status": car["wifi"]["status"],
                    "supportWifi": support})
    return out


@endpoint("setWifiInfo", changes=True)
def set_wifi_info(s, p, user, ctx):
    need(p, "wifiName", "wifiPwd")
    car = s.car_of(user, p.get("vehicleCode"))
    wifi_device(s, car)
    if len(p["wifiPwd"]) < 8:
        raise ApiError(E_PARAM, "the Wi-Fi password needs at least 8 characters")
    car["wifi"]["wifiName"], car["wifi"]["wifiPwd"] = p["wifiName"], p["wifiPwd"]
    return None


# ---- trips and events

def own_trip(s, user, code):
    imei, trip = s.devices.find_trip(str(code or ""))
    car = s.car_of_device(imei) if imei else None
    if trip is None or car is None or car["userCode"] != user["userCode"]:
        raise ApiError(E_NOT_FOUND, "no such trip")
    return car, imei, trip


def paging(p, default_limit=10):
    page = max(1, as_int(p.get("page"), 1))
    limit = max(1, as_int(p.get("limit"), default_limit))
    return page, limit


@endpoint("getTravelList")
def get_travel_list(s, p, user, ctx):
    code = p.get("vehicleCode")
    car = s.car_of(user, code) if code else s.current_car(user)
    if car is None:
        raise ApiError(E_NOT_FOUND, "no vehicle")
    month = str(p.get("searchTime") or datetime.date.today().strftime("%Y%m"))
    page, limit = paging(p)
    trips = [t for i, t in car_trips(s, car) if datetime.datetime.fromtimestamp(
        t["points"][0]["time"] / 1000.0).strftime("%Y%m") == month]
    chunk = trips[(page - 1) * limit: page * limit]
    return {"page": page, "limit": limit, "total": len(trips),
            "travelList": [travel_json(s, car, t) for t in chunk]}


@endpoint("getTravelDetail")
def get_travel_detail(s, p, user, ctx):
    car, imei, trip = own_trip(s, user, p.get("travelCode"))
    f = trip_figures(s, car, trip)
    j = travel_json(s, car, trip)
    return {"carType": car["vehicleClass"], "driverTime": f["driverTime"],
            "startPoint": j["startPoint"], "endPoint": j["endPoint"], "fuel": f["fuel"],
            "mile": f["mile"], "vehicleNick": car["vehicleNick"],
            "accelerateTimes": f["accelerateTimes"], "decelerateTimes": f["decelerateTimes"],
            "fatigueTimes": f["fatigueTimes"], "overspeedTimes": f["overspeedTimes"],
            "sharpTurnTimes": f["sharpTurnTimes"], "speed": f["speed"], "end": f["end"],
            "error": f["error"]}


@endpoint("getGps")
def get_gps(s, p, user, ctx):
    car, imei, trip = own_trip(s, user, p.get("travelCode"))
    pts = trip["points"]
    # Newest point first, as the app reads the track (index 0 is where the car is or parked).
    gps = [{"latitude": x["lat"], "longitude": x["lng"], "obdTime": x["time"],
            "obdSpeed": int(round(x.get("speed", 0)))} for x in reversed(pts)]
    # The lead-in the device had no fix for: from where it parked after its previous trip to this
    # trip's first point, oldest first.
    dotted = []
    before = [t["points"][-1] for t in s.devices.trips(imei)
              if t.get("points") and t["points"][-1]["time"] <= pts[0]["time"]]
    if before:
        last = max(before, key=lambda x: x["time"])
        if haversine_m(last["lat"], last["lng"], pts[0]["lat"], pts[0]["lng"]) > 1:
            dotted = [{"latitude": last["lat"], "longitude": last["lng"], "obdTime": last["time"],
                       "obdSpeed": 0}, gps[-1]]
    alarm_data = []
    for a in trip.get("alarms", []):
        x = pts[min(a.get("at", 0), len(pts) - 1)]
        alarm_data.append({"alarmId": a["alarmId"], "alarmName": a.get("alarmName", ""),
                           "startLatitude": x["lat"], "startLongitude": x["lng"],
                           "startTime": x["time"]})
    return {"gpsData": gps, "dotted": dotted, "alarmData": alarm_data}


@endpoint("getDynamicType")
def get_dynamic_type(s, p, user, ctx):
    zh = ctx["lang"] == 1
    return [{"typeId": g, "typeName": gzh if zh else gen,
             "typeList": [{"typeId": k, "dynamicName": kzh if zh else ken} for k, ken, kzh in kinds]}
            for g, gen, gzh, kinds in DYNAMIC_TYPES]


@endpoint("getDynamicInfo")
def get_dynamic_info(s, p, user, ctx):
    kinds = set(as_int(x) for x in split_hash(p.get("dynamicType")))
    codes = split_hash(p.get("vehicleCode"))
    cars = [s.car_of(user, c) for c in codes] if codes else s.user_cars(user)
    items = []
    for car in cars:
        items.extend(d for d in car_dynamics(s, user, car, ctx["lang"])
                     if not kinds or d["eventId"] in kinds)
    items.sort(key=lambda d: (d["startTime"], d["id"]), reverse=True)
    page, limit = paging(p)
    return items[(page - 1) * limit: page * limit]


@endpoint("getDynamicSet")
def get_dynamic_set(s, p, user, ctx):
    car = s.car_of(user, p.get("vehicleCode"))
    names = dynamic_names(ctx["lang"])
    out = []
    for kind, (group, name) in sorted(names.items()):
        saved = car.get("dynamicSet", {}).get(str(kind), {})
        value = saved.get("typeValue", DEFAULT_OVERSPEED if kind == 31 else "")
        out.append({"dynamicName": name, "eventType": group, "typeId": kind,
                    "onState": saved.get("onState", True), "typeValue": value,
                    "userCode": user["userCode"], "vehicleCode": car["vehicleCode"]})
    return out


@endpoint("setDynamicSet", changes=True)
def set_dynamic_set(s, p, user, ctx):
    need(p, "typeId", "state")
    car = s.car_of(user, p.get("vehicleCode"))
    kind = as_int(p["typeId"])
    if kind not in dynamic_names(0):
        raise ApiError(E_NOT_FOUND, "no such message type")
    entry = car.setdefault("dynamicSet", {}).setdefault(str(kind), {})
    entry["onState"] = as_int(p["state"]) == 1
    if p.get("typeValue") not in (None, ""):
        if kind == 31 and not 30 <= as_float(p["typeValue"], -1) <= 250:
            raise ApiError(E_PARAM, "the speed limit must be 30 to 250 km/h")
        entry["typeValue"] = str(p["typeValue"])
    return None


# ---- fences

def own_fence(s, user, fid):
    fence = s.state["fences"].get(str(as_int(fid)))
    if fence is None or fence["userCode"] != user["userCode"]:
        raise ApiError(E_NOT_FOUND, "no such fence")
    return fence


def fence_cars(s, user, items):
    out = []
    for v in items or []:
        code = v.get("vehicleCode") if isinstance(v, dict) else v
        s.car_of(user, code)
        out.append({"vehicleCode": code})
    return out


def fence_detail(fid, d):
    if not isinstance(d, dict):
        raise ApiError(E_PARAM, "missing parameter: fenceDetail")
    lat, lng = as_float(d.get("latitude"), None), as_float(d.get("longitude"), None)
    radius = as_float(d.get("radius"), 0)
    if lat is None or lng is None or not -90 <= lat <= 90 or not -180 <= lng <= 180:
        raise ApiError(E_PARAM, "invalid fence position")
    if not 0 < radius <= 5000:
        raise ApiError(E_PARAM, "the radius must be 1 to 5000 m")
    return [{"fenceId": fid, "position": as_int(d.get("position")), "latitude": lat,
             "longitude": lng, "radius": radius}]


@endpoint("getFenceList")
def get_fence_list(s, p, user, ctx):
    fences = [f for f in s.state["fences"].values() if f["userCode"] == user["userCode"]]
    fences.sort(key=lambda f: f["fenceId"])
    return [fence_json(s, f) for f in fences]


@endpoint("getFenceInfo")
def get_fence_info(s, p, user, ctx):
    return fence_json(s, own_fence(s, user, p.get("id")))


@endpoint("getFenceAlarm")
def get_fence_alarm(s, p, user, ctx):
    return fence_json(s, own_fence(s, user, p.get("id")))


@endpoint("addFence", changes=True)
def add_fence(s, p, user, ctx):
    need(p, "fenceName")
    if sum(1 for f in s.state["fences"].values() if f["userCode"] == user["userCode"]) \
            >= FENCE_LIMIT:
        raise ApiError(E_FENCE_LIMIT, "at most %d fences" % FENCE_LIMIT)
    fid = s.next_id()
    fence = {"fenceId": fid, "userCode": user["userCode"], "fenceName": p["fenceName"],
             "fenceType": as_int(p.get("fenceType"), 1), "imgType": as_int(p.get("imgType"), 1),
             "onType": as_int(p.get("onType"), 1), "fenceMsg": p.get("fenceMsg") or "",
             "noDate": p.get("noDate") or "", "fenceState": as_int(p.get("fenceState"), 1),
             "triggerSet": p.get("triggerSet") or "",
             "vehicleCodes": fence_cars(s, user, p.get("vehicleCodes")),
             "fenceDetail": fence_detail(fid, p.get("fenceDetail"))}
    s.state["fences"][str(fid)] = fence
    return fence_json(s, fence)


@endpoint("updateFence", changes=True)
def update_fence(s, p, user, ctx):
    fence = own_fence(s, user, p.get("fenceId"))
    for key in ("fenceName", "noDate", "triggerSet", "fenceMsg"):
        if p.get(key):
            fence[key] = p[key]
    for key in ("imgType", "fenceState", "fenceType", "onType"):
        if p.get(key) not in (None, ""):
            fence[key] = as_int(p[key])
    if p.get("vehicleCodes") is not None:
        fence["vehicleCodes"] = fence_cars(s, user, p["vehicleCodes"])
    if p.get("fenceDetail") is not None:
        fence["fenceDetail"] = fence_detail(fence["fenceId"], p["fenceDetail"])
    return fence_json(s, fence)


@endpoint("delFence", changes=True)
def del_fence(s, p, user, ctx):
    fence = own_fence(s, user, p.get("fenceId"))
    del s.state["fences"][str(fence["fenceId"])]
    return None


# ---------------------------------------------------------------- HTTP

COMMON = ("deviceId", "imsi", "channel", "device", "platform", "version", "languageId", "token",
          "timestamp")


def multipart_fields(content_type, body):
    """name -> (content type, bytes) of a multipart/form-data body."""
    msg = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(
        b"Content-Type: " + (content_type or "").encode("latin-1") + b"\r\n\r\n" + body)
    out = {}
    if msg.is_multipart():
        for part in msg.iter_parts():
            name = part.get_param("name", header="content-disposition")
            if name:
                out[name] = (part.get_content_type(), part.get_payload(decode=True) or b"")
    return out


class Handler(BaseHTTPRequestHandler):
    server_version = "StandInServer/1.0"
    store = None
    config = None

    def log_message(self, fmt, *args):
        if not self.config.quiet:
            sys.stderr.write("%s %s\n" % (self.log_date_time_string(), fmt % args))

    def do_GET(self):
        self.route()

    def do_POST(self):
        self.route()

    def do_PUT(self):
        self.route()

    def do_DELETE(self):
        self.route()

    def base_url(self):
        return "http://" + (self.headers.get("Host") or "127.0.0.1:%d" % self.config.port)

    def send(self, status, body, ctype="application/json; charset=utf-8", extra=None):
        data = body if isinstance(body, bytes) else body.encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        for k, v in (extra or {}).items():
            self.send_header(k, v)
        self.end_headers()
        self.wfile.write(data)

    def send_json(self, obj, status=200, extra=None):
        self.send(status, json.dumps(obj, ensure_ascii=False), extra=extra)

    def read_body(self):
        if "chunked" in (self.headers.get("Transfer-Encoding") or "").lower():
            chunks = []
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if size == 0:
                    while self.rfile.readline().strip():
                        pass
                    return b"".join(chunks)
                chunks.append(self.rfile.read(size))
                self.rfile.readline()
        length = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(length) if length > 0 else b""

    def params(self, query, body):
        p = {k: v[-1] for k, v in urllib.parse.parse_qs(query, keep_blank_values=True).items()}
        ctype = (self.headers.get("Content-Type") or "").lower()
        text = body.decode("utf-8", "replace").strip()
        if text:
            if "json" in ctype or text[:1] in "{[":
                try:
                    data = json.loads(text)
                except ValueError:
                    raise ApiError(E_PARAM, "the body is not valid JSON")
                if isinstance(data, dict):
                    p.update(data)
            else:
                p.update({k: v[-1] for k, v in
                          urllib.parse.parse_qs(text, keep_blank_values=True).items()})
        for key in COMMON:
            if key not in p and self.headers.get(key):
                p[key] = self.headers.get(key)
        return p

    def route(self):
        url = urllib.parse.urlsplit(self.path)
        path = url.path.rstrip("/")
        ctype = (self.headers.get("Content-Type") or "").lower()
        try:
            if path == "" and self.command == "POST" and ctype.startswith("multipart/form-data"):
                return self.qiniu_upload()
            if path == "/geocoder/v2":
                return self.geocoder(url.query)
            if path.startswith("/files/"):
                return self.serve_file(urllib.parse.unquote(path[len("/files/"):]))
            if path.startswith("/page/"):
                return self.serve_page(path[len("/page/"):])
            name = path.rsplit("/", 1)[-1]
            if name not in HANDLERS:
                return self.send_json({"code": 404, "msg": "no such endpoint: " + name,
                                       "data": None}, status=404)
            self.api(name, url.query)
        except BrokenPipeError:
            pass

    def api(self, name, query):
        store = self.store
        body = self.read_body()
        with store.lock:
            try:
                p = self.params(query, body)
                user = None
                if name not in NO_LOGIN:
                    user = store.user_by_token(p.get("token"))
                elif p.get("token") and p["token"] in store.state["tokens"]:
                    try:
                        user = store.user_by_token(p["token"])
                    except ApiError:
                        user = None
                ctx = {"lang": as_int(p.get("languageId"), 10000), "base": self.base_url(),
                       "config": self.config}
                before = copy.deepcopy(store.state) if name in MUTATING else None
                try:
                    data = HANDLERS[name](store, p, user, ctx)
                except Exception:
                    if before is not None:
                        store.state = before
                    raise
                reply = {"code": OK, "msg": "success", "data": data}
                if name in MUTATING:
                    store.save()
            except ApiError as e:
                reply = {"code": e.code, "msg": e.msg, "data": None}
                if e.code in (E_TOKEN_EXPIRED, E_CODE):
                    store.save()
            except Exception:
                traceback.print_exc()
                reply = {"code": -1, "msg": "system error", "data": None}
        self.send_json(reply)

    # Baidu's web reverse geocoder (coordtype=wgs84ll): the nearest place, as JSONP
    def geocoder(self, query):
        q = {k: v[-1] for k, v in urllib.parse.parse_qs(query).items()}
        try:
            lat, lng = (float(x) for x in q.get("location", "").split(","))
            reply = {"status": 0, "result": {"formatted_address": self.store.places.address(lat, lng)}}
        except ValueError:
            reply = {"status": 2, "message": "location is not lat,lng"}
        body = json.dumps(reply, ensure_ascii=False)
        callback = q.get("callback")
        self.send(200, "%s&&%s(%s)" % (callback, callback, body) if callback else body,
                  "text/javascript; charset=utf-8")

    # Qiniu SDK 7.3.3: form upload (FormUploader)
    def qiniu_upload(self):
        reqid = secrets.token_hex(8)
        fields = multipart_fields(self.headers.get("Content-Type"), self.read_body())
        token = fields.get("token", (None, b""))[1].decode("utf-8", "replace")
        policy = check_upload_token(self.store.secret, token)
        if policy is None:
            return self.send_json({"error": "invalid upload token"}, status=401,
                                  extra={"X-Reqid": reqid})
        if "file" not in fields:
            return self.send_json({"error": "file is missing"}, status=400,
                                  extra={"X-Reqid": reqid})
        mime, data = fields["file"]
        key = fields.get("key", (None, b""))[1].decode("utf-8", "replace")
        key = key or hashlib.sha1(data).hexdigest()
        if "/" in key or key.startswith("."):
            return self.send_json({"error": "invalid key"}, status=400, extra={"X-Reqid": reqid})
        etag = base64.urlsafe_b64encode(b"\x16" + hashlib.sha1(data).digest()).decode()
        with self.store.lock:
            with open(os.path.join(self.store.files_dir, key), "wb") as f:
                f.write(data)
            self.store.state["uploads"][key] = {
                "hash": etag, "size": len(data), "time": now_ms(),
                "mimeType": mime or "application/octet-stream"}
            self.store.save()
        print("[upload] %s (%d bytes)" % (key, len(data)), flush=True)
        self.send_json({"key": key, "hash": etag}, extra={"X-Reqid": reqid})

    def serve_file(self, key):
        meta = self.store.state["uploads"].get(key)
        path = os.path.join(self.store.files_dir, key)
        if meta is None or "/" in key or not os.path.exists(path):
            return self.send(404, b"not found", "text/plain")
        with open(path, "rb") as f:
            self.send(200, f.read(), meta.get("mimeType") or "application/octet-stream")

    def serve_page(self, key):
        title = dict(PAGES).get(key)
        if title is None:
            return self.send(404, b"not found", "text/plain")
        self.send(200, "<html><head><title>%s</title></head><body><h1>%s</h1></body></html>"
                  % (title, title), "text/html; charset=utf-8")


def main():
    ap = argparse.ArgumentParser(description="Stand-in for the app's server.")
    ap.add_argument("--port", type=int, default=8765)
    ap.add_argument("--data", help="JSON file that keeps the server's data (saved on each change)")
    ap.add_argument("--devices", default=os.path.join(HERE, "devices.json"),
                    help="what the OBD devices report (JSON)")
    ap.add_argument("--places", default=os.path.join(HERE, "places.json"),
                    help="named places for reverse geocoding (JSON)")
    ap.add_argument("--latest-version", default=APP_VERSION)
    ap.add_argument("--update-url", default="")
    ap.add_argument("--update-note", default="")
    ap.add_argument("--force-update", action="store_true")
    ap.add_argument("--quiet", action="store_true", help="no request log")
    config = ap.parse_args()

    secret = hashlib.sha256(("stand-in:" + (config.data or str(os.getpid()))).encode()).digest()
    store = Store(config.data, Devices(config.devices), Places(config.places), secret)
    Handler.store, Handler.config = store, config
    httpd = ThreadingHTTPServer(("127.0.0.1", config.port), Handler)
    print("stand-in server on http://127.0.0.1:%d (data: %s, devices: %d)"
          % (config.port, config.data or "memory", len(store.devices.devices)), flush=True)
    try:
        httpd.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        httpd.server_close()


if __name__ == "__main__":
    main()
