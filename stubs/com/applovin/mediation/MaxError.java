// Stand-in for AppLovin MAX's error handle (ad services are not rebuilt here).
package com.applovin.mediation;

public interface MaxError {
}
