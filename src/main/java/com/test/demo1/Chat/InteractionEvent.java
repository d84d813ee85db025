/*
 * Wraps the interaction record IMCore stored, so listeners receive it through onInteraction.
 */
package com.test.demo1.Chat;

import com.test.demo1.Interaction.InteracitonMess;

public class InteractionEvent {
    public final InteracitonMess interacitonMess;

    public InteractionEvent(InteracitonMess interacitonMess) {
        this.interacitonMess = interacitonMess;
    }
}
