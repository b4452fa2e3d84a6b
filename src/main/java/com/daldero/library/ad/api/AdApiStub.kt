/*
 * Declares an empty class with no members or behaviour.
 */
package com.daldero.library.ad.api

class AdApiStub
