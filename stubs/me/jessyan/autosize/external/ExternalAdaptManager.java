package me.jessyan.autosize.external;

/**
 * Stand-in for AndroidAutoSize's registry of third-party screens (not served here); the app only
 * fetches it.
 */
public class ExternalAdaptManager {
}
