/*
 * Defines exposure categories with integer codes. fromValue maps 1 to game and 2 to ad, and every
 * other number to module.
 */
package com.dravovel.mobileirdc.ui.view.exposure;

public enum  ExposureType {
    game(1),
    ad(2),
    module(0);
    int value;

    ExposureType(int i) {
        this.value = i;
    }

    public static ExposureType fromValue(int i) {
        switch ( i ){
            case 1:
                return game;
            case 2:
                return ad;
        }
        return module;
    }
}
