/*
 * Holds the environment and logger; the secondary constructor takes both from Options.
 */
package ly.iterative.itly

class PluginLoadOptions(
    val environment: Environment,
    val logger: Logger,
) {
  constructor(options: Options) : this(options.environment, options.logger)
}
