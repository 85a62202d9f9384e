// Stand-in for AppLovin MAX's ad handle (ad services are not rebuilt here).
package com.applovin.mediation;

public interface MaxAd {
}
