package sessionconfig;

/** How long a usage session may be idle before a new one starts. */
public interface ConfigProvider {
    long sessionTimeoutMs();
}
