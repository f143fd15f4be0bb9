// Stand-in for FML's IConfigSpec: a config consumer.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

public interface IConfigSpec {
    void acceptConfig(UnmodifiableConfig config);
}
