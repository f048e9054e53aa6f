// Stand-in for Forge's ScreenEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
    public static class Render extends ScreenEvent {
        private final GuiGraphics guiGraphics;

        /**
         * Holds only the graphics; Forge's also gives the screen, mouse position and partial tick.
         */
        protected Render(GuiGraphics guiGraphics) { this.guiGraphics = guiGraphics; }

        public GuiGraphics getGuiGraphics() { return this.guiGraphics; }

        public static class Post extends Render {
            public Post(GuiGraphics guiGraphics) { super(guiGraphics); }
        }
    }
}
