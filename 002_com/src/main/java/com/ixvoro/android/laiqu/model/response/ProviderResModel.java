/*
 * Holds a service provider's code and name, and prints as its name.
 */
package com.ixvoro.android.laiqu.model.response;

public class ProviderResModel {
    public String serviceProvideCode;
    public String serviceProvideName;

    /**
     * Returns only the name, so any code that renders the object through toString shows the
     * provider name.
     */
    @Override
    public String toString() {
        return serviceProvideName;
    }
}
