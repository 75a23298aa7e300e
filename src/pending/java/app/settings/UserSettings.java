package app.settings;

public class UserSettings {
}
