/*
 * Hands ClockPanel.visible to the digit slots as their gate for animating digit changes.
 */
package net.midalor.ubuntulwp.clock;

class ClockPanelVisibility implements VisibilityCondition {

    final ClockPanel panel;

    ClockPanelVisibility(ClockPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean isVisible() {
        return panel.visible;
    }

}
