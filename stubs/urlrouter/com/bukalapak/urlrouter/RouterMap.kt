/*
 * Stand-in for com.bukalapak.urlrouter.RouterMap (bukalapak url-router, not served by Maven Central).
 * Only the members the app calls. A map holds URL prefix expressions ("*": any scheme and host, "/":
 * a path given alone, anything else: a literal prefix) and path expressions with their callbacks. In
 * a path expression "<name>" matches one path segment, "<name:regex>" matches the regex, "*" matches
 * the rest, and any other text matches itself.
 */
package com.bukalapak.urlrouter

class RouterMap private constructor() {

    internal class Route(expression: String, val callback: (Result) -> Unit) {
        private val names = mutableListOf<Pair<String, Int>>()
        private val pattern: Regex

        init {
            val regex = StringBuilder()
            var group = 1
            var i = 0
            while (i < expression.length) {
                val c = expression[i]
                when {
                    c == '<' && expression.indexOf('>', i) > i -> {
                        val end = expression.indexOf('>', i)
                        val body = expression.substring(i + 1, end)
                        val name = body.substringBefore(':')
                        val part = if (':' in body) body.substringAfter(':') else "[^/]+"
                        names.add(name to group)
                        regex.append('(').append(part).append(')')
                        group += 1 + java.util.regex.Pattern.compile(part).matcher("").groupCount()
                        i = end + 1
                    }
                    c == '*' -> {
                        regex.append(".*")
                        i++
                    }
                    else -> {
                        val next = expression.indexOfAny(charArrayOf('<', '*'), i).let { if (it < 0) expression.length else it }
                        val literal = expression.substring(i, if (next == i) i + 1 else next)
                        regex.append(Regex.escape(literal))
                        i += literal.length
                    }
                }
            }
            pattern = Regex(regex.toString())
        }

        /** The placeholder values when the path matches this expression as a whole. */
        fun match(path: String): Result? {
            val match = pattern.matchEntire(path) ?: return null
            return Result(names.associate { (name, group) -> name to match.groupValues[group] })
        }
    }

    internal val expressions = mutableListOf<String>()
    internal val routes = mutableListOf<Route>()

    class Builder internal constructor() {
        internal val map = RouterMap()

        fun addExpression(expression: String): Builder = apply { map.expressions.add(expression) }

        fun addPath(pathExpression: String, callback: (Result) -> Unit): Builder =
            apply { map.routes.add(Route(pathExpression, callback)) }
    }

    /** The path part of a URL that one of this map's prefix expressions accepts, or null. */
    internal fun pathOf(url: String): String? {
        for (expression in expressions) {
            val rest = when {
                expression == "*" -> url.substringAfter("://", "").let { if (it.isEmpty()) null else "/" + it.substringAfter('/', "") }
                expression == "/" -> url.takeIf { it.startsWith("/") }
                url.startsWith(expression) -> url.removePrefix(expression).let { if (it.startsWith("/")) it else "/$it" }
                else -> null
            } ?: continue
            val path = rest.substringBefore('#').substringBefore('?')
            return if (path.length > 1) path.removeSuffix("/") else path
        }
        return null
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
