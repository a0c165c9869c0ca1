/*
 * Holds one int image resource. The no-argument constructor leaves it at 0 until the setter is
 * called.
 */
package com.obsalix.sorobanmaster;

public class Level {
    private int imageSrc;

    public Level() {
    }

    public Level(int imageSrc) {
        this.imageSrc = imageSrc;
    }

    public int getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(int imageSrc) {
        this.imageSrc = imageSrc;
    }
}
