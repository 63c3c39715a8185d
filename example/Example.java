/*
 * Builds a REQUEST header with an id, a timestamp and an action, and serializes it with a JSON
 * text body into one byte array. It then reads the bytes back twice: once for the header alone,
 * and once as a full envelope whose body is decoded as a String.
 */
import actions.ActionMessage;
import actions.ActionMessageBuilder;
import com.ui.codec.DefaultMessageConverter;
import com.ui.codec.model.MessageEnvelope;
import com.ui.codec.model.MessagePartFormat;
import com.ui.codec.model.SimpleEnvelope;
import com.ui.codec.model.header.MessageHeader;

/**
 * Serializes an envelope with a REQUEST header and a JSON body, then reads it back.
 */
public class Example {
    public static void main(String[] args) {
        ActionMessage header = new ActionMessageBuilder()
                .setId("msg-1")
                .setTimestamp(1700000000000L)
                .setAction("start")
                .build();
        var converter = new DefaultMessageConverter();
        // SimpleEnvelope.of leaves both the header part and the body part uncompressed.
        byte[] bytes = converter.serialize(SimpleEnvelope.of(header, "{\"job\":42}", MessagePartFormat.JSON));
        System.out.println("serialized: " + bytes.length + " bytes");

        MessageHeader onlyHeader = converter.readHeader(bytes);
        System.out.println("readHeader: id=" + onlyHeader.id() + " type=" + onlyHeader.type()
                + " timestamp=" + onlyHeader.timestamp());

        MessageEnvelope<String> envelope = converter.decode(bytes, String.class);
        // header() is typed as the base MessageHeader, so the cast is needed to reach getAction;
        // it relies on decode giving the REQUEST header back as an ActionMessage.
        System.out.println("decoded: action=" + ((ActionMessage) envelope.header()).getAction()
                + " bodyFormat=" + envelope.bodyFormat() + " body=" + envelope.body());
    }
}
