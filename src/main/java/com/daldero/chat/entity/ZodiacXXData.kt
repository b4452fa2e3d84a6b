/*
 * Pairs a mutable title with a read-only count; data class equality compares both fields.
 */
package com.daldero.chat.entity

data class ZodiacXXData(var title: String, val count: Int)
