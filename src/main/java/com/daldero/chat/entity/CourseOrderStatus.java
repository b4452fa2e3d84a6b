package com.daldero.chat.entity;

/** Course order query (api/course/queryOrder): the same data.orderStatus shape as the VIP one. */
public class CourseOrderStatus extends OrderStatus {
}
