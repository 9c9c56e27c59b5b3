/*
 * Holds one character string, given at construction and read back through a getter.
 */
package com.im.framework.bean;

public class CharacterTitleInfo {

    String character;
    public CharacterTitleInfo(String character) {
        this.character = character;
    }
    public String getCharacter() {
        return character;
    }

}
