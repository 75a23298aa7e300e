/*
 * Reads one attribute of a started SAX element into the shared target holder, chosen by kind: kind
 * 0 stores display-service-name, kind 1 stores PageNumber as an Integer, and any other kind
 * creates a checkpoint named from the name attribute and appends it to the static request queue.
 */
package app.auth;

import android.sax.StartElementListener;

import java.util.LinkedList;

import org.xml.sax.Attributes;

import app.api.ApiRequest;
import app.auth2.BooleanFlag;

// Stores a value read from the started element into target; kind selects which one.
public final class XmlStartListener implements StartElementListener {
    public final int kind;
    public final BooleanFlag target;

    public XmlStartListener(BooleanFlag target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void start(Attributes attributes) {
        switch(kind){
            case 0:
                this.target.value = attributes.getValue("display-service-name");
                return ;
            case 1:
                // Integer.valueOf throws NumberFormatException when the attribute is missing or
                // not a decimal integer.
                this.target.value = Integer.valueOf(attributes.getValue("PageNumber"));
                return ;
            default:
                BooleanFlag reference = this.target;
                ApiRequest.Checkpoint checkpoint = new ApiRequest.Checkpoint();
                reference.value = checkpoint;
                String s = attributes.getValue("name");
                checkpoint.setName(s);
                LinkedList concurrent = ApiRequest.queue;
                // The queue is a static list shared across requests, so the append happens under
                // its lock; target also keeps the same checkpoint for the caller.
                synchronized(concurrent){
                    concurrent.add(reference.value);
                }
                return ;
        }
    }
}
