package com.example.framwork.noHttp.Bean;

/**
 * Posted on the default EventBus when the configured FilterExecuteLinstener reports that the
 * login has expired.
 */
public class EventUnLogin {
}
