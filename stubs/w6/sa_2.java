// Stand-in for the R8 name of a play-services-measurement internal: the accessor of one group of measurement
// flags (c = the instance, zza() = the current flag values, z() = the value of the flag c7.g2.b). The flags'
// remote configuration is an outside service, so the values are the flags' defaults.
package w6;

public final class sa_2 {
    public static final sa_2 c = new sa_2();

    private final Flags flags = new Flags();

    private sa_2() {
    }

    public Flags zza() {
        return flags;
    }

    public static final class Flags {
        public boolean z() {
            return (Boolean) c7.g2.b.defaultValue;
        }
    }
}
