/*
 * Two static string constants with no behaviour. ListScreensTest builds its expected quiz media
 * addresses from Base_Url5 and its real conversation addresses from Base_Url.
 */
package com.tortator.conversations;

/**
 * Base addresses of the app's media. The list screens add a folder, the file name from the JSON
 * and its extension.
 */
public class Constant {
    public static final String Base_Url = "http://app-content.example/English_Grammar/";
    public static final String Base_Url5 = "http://conversations.example/English_conversations/";
}
