// Stand-in for the R8 name of a play-services-measurement internal: the holder of one measurement flag and its
// default value.
package c7;

public final class f2_2 {
    public final Object defaultValue;

    public f2_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
