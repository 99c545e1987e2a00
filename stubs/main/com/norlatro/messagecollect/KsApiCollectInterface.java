// Stand-in for the ad-attribution collector's interface (the ad networks' SDKs are not here).
package com.norlatro.messagecollect;

public interface KsApiCollectInterface {
}
