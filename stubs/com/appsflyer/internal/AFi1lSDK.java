// Stands in for an AppsFlyer SDK internal (com.appsflyer.internal.AFi1lSDK): a queued request (events go to the log).
package com.appsflyer.internal;

public class AFi1lSDK {
}
