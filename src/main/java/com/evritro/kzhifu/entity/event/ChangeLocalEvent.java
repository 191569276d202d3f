package com.evritro.kzhifu.entity.event;

/**
 * Posted when the user's region changed on the server.
 */
public class ChangeLocalEvent {
}
