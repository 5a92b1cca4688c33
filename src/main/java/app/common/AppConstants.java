/*
 * Holds the app's fixed values: display name, store page links, a file name, and a string that
 * decryptionKey reuses unchanged.
 */
package app.common;

public class AppConstants {
    public static String databaseFileName = "wfl.mp3";
    public static String storeUrl = "https://play.google.com/store/apps/details?id=com.example.wordflags";
    public static String appName = "World Flags";
    public static String description = "槽形態希貯釈確認給弁翻訳形態";
    public static String decryptionKey = description;
    public static String origamiStoreUrl ="https://play.google.com/store/apps/details?id=com.example.origami";
}
