// Stand-in for Marfeel Compass's ping kinds (not served; pingapi.PingType in the app's copy).
package pingapi;

public enum PingType {
    INGEST,
    CONVERSION
}
