/*
 * Stand-in for com.bukalapak.urlrouter.Result (bukalapak url-router, not served by Maven Central):
 * the values that a path expression's placeholders took, by placeholder name.
 */
package com.bukalapak.urlrouter

class Result internal constructor(val variables: Map<String, String>)
