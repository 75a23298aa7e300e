/*
 * Enumerates the three strategies an AccountSettingsMigrator is constructed with.
 */
package app.accountsettings;

public enum MigrationStrategy {
    Skip,
    Overwrite,
    Merge,
}
