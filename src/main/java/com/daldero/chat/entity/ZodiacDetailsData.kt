/*
 * Pairs a title with its text as a data class, giving value equality and copy.
 */
package com.daldero.chat.entity

data class ZodiacDetailsData(var title: String, var text: String)
