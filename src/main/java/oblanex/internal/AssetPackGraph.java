/*
 * Builds the object graph for asset pack handling: the constructor creates one factory per
 * service, hands each the providers it depends on, and stores the result in a field. Factories are
 * created in dependency order, so each one receives only providers that are already assigned. Two
 * dependencies are circular, so listenerProvider and callbacksProvider begin as empty
 * DelegatingInstanceSource placeholders. They are passed to factories first and given their real
 * target later. The constructor itself calls no get(); whatever the factories do with the
 * placeholders before both targets are set is up to their own code.
 */
package oblanex.internal;

import android.content.Context;

import java.util.concurrent.Executor;

import vendor.delivery.core.lib.internal.config.Config;
import vendor.delivery.core.lib.internal.config.ConfigFactory;
import vendor.delivery.core.lib.internal.inject.CachedInstanceSource;
import vendor.delivery.core.lib.internal.inject.DelegatingInstanceSource;
import vendor.delivery.core.lib.internal.inject.InstanceSource;
import vendor.delivery.core.lib.internal.requests.RequestHolder;
import vendor.delivery.core.lib.internal.requests.RequestHolderFactory;

public final class AssetPackGraph {
    /**
     * Only ContextFactory reads the module; every other provider gets the module's data through
     * contextProvider.
     */
    public final AssetPackModule module;
    public InstanceSource<AppState> appStateProvider;
    public InstanceSource<LocalTestingManager> awbProvider;
    public InstanceSource<DownloadHolder> awrProvider;
    public InstanceSource<Callbacks> callbacksProvider;
    public InstanceSource<Config> configProvider;
    public InstanceSource<Context> contextProvider;
    public InstanceSource<DownloadManager> dmProvider;
    public InstanceSource<FileSystem> fileProvider;
    public InstanceSource<Verifier> fshProvider;
    public InstanceSource<Executor> lbProvider;
    public InstanceSource<LocalTestingConfig> lcProvider;
    public InstanceSource<Listeners> listenerProvider;
    public InstanceSource<ManagerHolder> managerHolderProvider;
    public InstanceSource<PackState> mhProvider;
    public InstanceSource<String> packNameProvider;
    public InstanceSource<PackResult> paProvider;
    public InstanceSource<RequestHolder> rqProvider;
    public InstanceSource<AssetPackService> serviceProvider;
    public InstanceSource<SizeHolder> shProvider;
    public InstanceSource<Sync> syncProvider;
    public InstanceSource<StateHolder> taProvider;
    public InstanceSource<StatusHolder> tiProvider;
    public InstanceSource<ExtractHolder> toProvider;
    public InstanceSource<Executor> upProvider;

    public AssetPackGraph(AssetPackModule module) {
        this.module = module;
        // This is the root of the graph. Unlike the other factories, ContextFactory is stored
        // directly without a CachedInstanceSource wrapper.
        ContextFactory contextFactory = (ContextFactory) (this.contextProvider = new ContextFactory(module));
        // Factories are wrapped in a CachedInstanceSource unless they already are one.
        InstanceSource appStateFactory = new AppStateFactory(contextFactory);
        Object unset = CachedInstanceSource.UNSET;
        this.appStateProvider = appStateFactory instanceof CachedInstanceSource ? appStateFactory : new CachedInstanceSource<>(appStateFactory);
        InstanceSource serviceFactory = new ServiceFactory(this.contextProvider, this.appStateProvider);
        this.serviceProvider = serviceFactory instanceof CachedInstanceSource ? serviceFactory : new CachedInstanceSource<>(serviceFactory);
        // FirstOpenWriter.INSTANCE is a shared static factory. Each graph puts its own new wrapper
        // around it, so wrappers are not shared between graphs.
        InstanceSource fileFactory = FirstOpenWriter.INSTANCE;
        this.fileProvider = fileFactory instanceof CachedInstanceSource ? fileFactory : new CachedInstanceSource<>(fileFactory);
        InstanceSource sessionFactory = new SessionFactory(this.contextProvider, this.fileProvider);
        this.dmProvider = sessionFactory instanceof CachedInstanceSource ? sessionFactory : new CachedInstanceSource<>(sessionFactory);
        InstanceSource packNameFactory = new PackNameFactory(this.contextProvider);
        this.packNameProvider = packNameFactory instanceof CachedInstanceSource ? packNameFactory : new CachedInstanceSource<>(packNameFactory);
        // The placeholder starts with no target. PackState, State, Download, Extract, LocalTest,
        // Manager, FeedEventBase and Sync factories all receive it before ManagerBinderFactory is
        // set as its target further down.
        this.listenerProvider = new DelegatingInstanceSource<>();
        InstanceSource executorFactory = ExecutorFactory.INSTANCE;
        this.upProvider = executorFactory instanceof CachedInstanceSource ? executorFactory : new CachedInstanceSource<>(executorFactory);
        InstanceSource packStateFactory = new PackStateFactory(this.serviceProvider, this.listenerProvider, this.fileProvider, this.upProvider);
        this.mhProvider = packStateFactory instanceof CachedInstanceSource ? packStateFactory : new CachedInstanceSource<>(packStateFactory);
        // The callbacks placeholder is first given to StateFactory. Its target, the FeedEventBase
        // source, is set only after that source is built.
        DelegatingInstanceSource b02 = new DelegatingInstanceSource<>();
        this.callbacksProvider = b02;
        InstanceSource stateFactory = new StateFactory(this.serviceProvider, this.listenerProvider, b02, this.fileProvider);
        this.taProvider = stateFactory instanceof CachedInstanceSource ? stateFactory : new CachedInstanceSource<>(stateFactory);
        InstanceSource statusFactory = new StatusFactory(this.serviceProvider);
        this.tiProvider = statusFactory instanceof CachedInstanceSource ? statusFactory : new CachedInstanceSource<>(statusFactory);
        InstanceSource sizeFactory = new SizeFactory(this.serviceProvider);
        this.shProvider = sizeFactory instanceof CachedInstanceSource ? sizeFactory : new CachedInstanceSource<>(sizeFactory);
        InstanceSource downloadFactory = new DownloadFactory(this.serviceProvider, this.listenerProvider, this.mhProvider, this.upProvider, this.fileProvider);
        this.awrProvider = downloadFactory instanceof CachedInstanceSource ? downloadFactory : new CachedInstanceSource<>(downloadFactory);
        InstanceSource extractFactory = new ExtractFactory(this.serviceProvider, this.listenerProvider);
        this.toProvider = extractFactory instanceof CachedInstanceSource ? extractFactory : new CachedInstanceSource<>(extractFactory);
        InstanceSource localTestFactory = new LocalTestFactory(this.listenerProvider);
        this.lcProvider = localTestFactory instanceof CachedInstanceSource ? localTestFactory : new CachedInstanceSource<>(localTestFactory);
        InstanceSource packResultFactory = new PackResultFactory(this.mhProvider, this.serviceProvider, this.lcProvider);
        this.paProvider = packResultFactory instanceof CachedInstanceSource ? packResultFactory : new CachedInstanceSource<>(packResultFactory);
        // ManagerFactory takes eight providers, so every one of them must already be assigned
        // above this line.
        InstanceSource managerFactory = new ManagerFactory(this.mhProvider, this.listenerProvider, this.taProvider, this.tiProvider, this.shProvider, this.awrProvider, this.toProvider, this.paProvider);
        this.managerHolderProvider = managerFactory instanceof CachedInstanceSource ? managerFactory : new CachedInstanceSource<>(managerFactory);
        InstanceSource verifierFactory = VerifierFactory.INSTANCE;
        this.fshProvider = verifierFactory instanceof CachedInstanceSource ? verifierFactory : new CachedInstanceSource<>(verifierFactory);
        InstanceSource configFactory = ConfigFactory.INSTANCE;
        this.configProvider = configFactory instanceof CachedInstanceSource ? configFactory : new CachedInstanceSource<>(configFactory);
        InstanceSource backgroundFactory = BackgroundExecutors.INSTANCE;
        this.lbProvider = backgroundFactory instanceof CachedInstanceSource ? backgroundFactory : new CachedInstanceSource<>(backgroundFactory);
        // FeedEventBase is used here as an InstanceSource. It is held only locally and is
        // reachable later only through callbacksProvider. At this point listenerProvider is still
        // unbound.
        InstanceSource feedFactory = new FeedEventBase(this.contextProvider, this.mhProvider, this.managerHolderProvider, this.listenerProvider, this.fileProvider, this.fshProvider, this.configProvider, this.upProvider, this.lbProvider);
        if (!(feedFactory instanceof CachedInstanceSource)) {
            feedFactory = new CachedInstanceSource<>(feedFactory);
        }
        DelegatingInstanceSource callbacksDelegate = (DelegatingInstanceSource) this.callbacksProvider;
        // A target that is already set would mean the placeholder is being bound a second time.
        // Throwing here keeps each placeholder bound to exactly one source.
        if (callbacksDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        callbacksDelegate.delegate = feedFactory;
        // AssetPackManagerFactory receives callbacksProvider, which now has its target.
        InstanceSource managerFactoryForPacks = new AssetPackManagerFactory(this.packNameProvider, this.callbacksProvider, this.fileProvider, this.contextProvider, this.appStateProvider, this.upProvider);
        this.awbProvider = managerFactoryForPacks instanceof CachedInstanceSource ? managerFactoryForPacks : new CachedInstanceSource<>(managerFactoryForPacks);
        // This factory closes the second cycle. It depends on awbProvider, which reaches
        // FeedEventBase through callbacksProvider, and FeedEventBase in turn takes
        // listenerProvider. This binder factory becomes that placeholder's target.
        InstanceSource binderFactory = new ManagerBinderFactory(this.contextProvider, this.dmProvider, this.awbProvider);
        if (!(binderFactory instanceof CachedInstanceSource)) {
            binderFactory = new CachedInstanceSource<>(binderFactory);
        }
        DelegatingInstanceSource listenerDelegate = (DelegatingInstanceSource) this.listenerProvider;
        if (listenerDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        listenerDelegate.delegate = binderFactory;
        InstanceSource requestFactory = new RequestHolderFactory(this.contextProvider);
        this.rqProvider = requestFactory instanceof CachedInstanceSource ? requestFactory : new CachedInstanceSource<>(requestFactory);
        // SyncFactory is built last, after both placeholders have their targets, and uses both of
        // them.
        InstanceSource syncFactory = new SyncFactory(this.serviceProvider, this.listenerProvider, this.callbacksProvider, this.rqProvider, this.mhProvider, this.fileProvider, this.fshProvider, this.upProvider);
        this.syncProvider = syncFactory instanceof CachedInstanceSource ? syncFactory : new CachedInstanceSource<>(syncFactory);
        // The registrar is created but not kept.
        if ((Object) new ListenerRegistrar(this.syncProvider, this.contextProvider) instanceof CachedInstanceSource) {
        }
    }
}
