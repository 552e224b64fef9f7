package com.ixvoro.lib.exception;

/**
 * The audio output could not be set up.
 */
public class AudioConfigurationException extends Exception {
}
