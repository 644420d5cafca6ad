package com.mivorio.dev299928.app304691;

/**
 * Stand-in for the ad service's banner placement; NONE places no banner.
 */
public enum AttachMode {
    NONE
}
