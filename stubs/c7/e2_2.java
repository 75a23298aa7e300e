// Stand-in for the R8 name of a Google Analytics for Firebase (play-services-measurement) internal: the supplier
// interface of a measurement flag (zza = get).
package c7;

public interface e2_2 {
    Object zza();
}
