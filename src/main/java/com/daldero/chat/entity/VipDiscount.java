package com.daldero.chat.entity;

/** Answer of api/pay/getDiscountPrice; the app reads only code and message, which the parser takes from the raw JSON. */
public class VipDiscount {
}
