/*
 * An immutable pair of strings set once in the constructor. phrase_100_class extends it and passes
 * thumbnail first, then title.
 */
package com.tortator.conversations;

/**
 * One card of speaking_test_adapter: a thumbnail address and a title.
 */
public class speaking_test_class {
    private String thumbnail;
    private String title;

    public speaking_test_class(String thumbnail, String title) {
        this.thumbnail = thumbnail;
        this.title = title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }
}
