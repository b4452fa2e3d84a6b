package com.daldero.chat.entity;

/** Answer of api/ad/unlockVip; the app reads only code and message, which the parser takes from the raw JSON. */
public class AdUnlockInfo {
}
