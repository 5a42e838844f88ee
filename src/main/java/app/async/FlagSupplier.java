package app.async;

import java.util.List;

public final class FlagSupplier implements flags.ValueSupplier {
   @Override
   public final Object supply() {
      // reading the registry makes sure its class is initialised
      List registered = flags.SupplierRegistry.entries;
      return ((featureflags.FeatureFlagSet)featureflags.FeatureFlagHolder.instance.get()).readFlag();
   }
}
