package com.calvevan.yfoo.wufeifei.accessbility.service;

/** Which of the two service components is in use: NORMAL is Service, COORDINATE is Service24. */
public enum ServiceTag {
    NORMAL,
    COORDINATE;

    public String getName() {
        return name();
    }
}
