/*
 * Empty abstract class with no members, so it cannot be instantiated directly.
 */
package app.settings;

public abstract class SettingsEntry {
}
