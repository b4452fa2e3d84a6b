/*
 * Bundles an icon Int, title and details; as a plain class, instances compare by identity, not
 * content.
 */
package com.daldero.chat.entity

class ZodiacItemData(var icon: Int, var title: String, var details: String)
