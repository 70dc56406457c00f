/*
 * Exposes BatteryPanel.animationDone as the visibility gate its digit slots poll before animating.
 */
package net.midalor.ubuntulwp.clock;

class BatteryPanelVisibility implements VisibilityCondition {

    final BatteryPanel panel;

    BatteryPanelVisibility(BatteryPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean isVisible() {
        return panel.animationDone;
    }

}
