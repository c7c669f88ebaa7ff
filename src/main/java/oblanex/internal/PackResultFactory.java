/*
 * Supplies a PackResult built from the current pack state, service and local-testing config
 * providers.
 */
package oblanex.internal;

import vendor.delivery.core.lib.internal.inject.InstanceSource;

public final class PackResultFactory implements InstanceSource {
    public final InstanceSource<PackState> packStateProvider;
    public final InstanceSource<AssetPackService> serviceProvider;
    public final InstanceSource<LocalTestingConfig> configProvider;

    public PackResultFactory(InstanceSource<PackState> packStateProvider, InstanceSource<AssetPackService> serviceProvider, InstanceSource<LocalTestingConfig> configProvider) {
        this.packStateProvider = packStateProvider;
        this.serviceProvider = serviceProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // Each call reads all three providers and constructs a new PackResult. AssetPackGraph
        // wraps this factory in a CachedInstanceSource.
        return new PackResult(this.packStateProvider.get(), this.serviceProvider.get(), this.configProvider.get());
    }
}
