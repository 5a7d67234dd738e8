/*
 * Single-method contract that maps a ProviderRequest to a ProviderResult.
 */
package app.ui.callbacks;

import results.ProviderResult;

import requests.ProviderRequest;

public interface ResultProvider {
    ProviderResult provide(ProviderRequest input);
}
