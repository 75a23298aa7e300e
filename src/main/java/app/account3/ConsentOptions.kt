package app.account3

/** The e-mail consent screen's name for saving one option: the update of NotificationSettingsViewModel. */
fun NotificationSettingsViewModel.onOptionSelected(option: NotificationSettingsViewModel.ConsentType, enabled: Boolean) =
    updateOption(option, enabled)
