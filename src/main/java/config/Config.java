package config;

/**
 * The radio feature's configuration: what the config module hands out and the cache is built
 * with. Its users read nothing from it yet, so it carries no members.
 */
public final class Config {
}
