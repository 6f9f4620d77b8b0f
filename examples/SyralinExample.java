/*
 * Runs one packet through the client using fixed recipient data and the base URL, key and password
 * given as arguments. The packet ID returned by the create call feeds every later call, so
 * creation must succeed before anything else runs. validate() is called on the attributes before
 * sending and on each response before its result is used.
 */
import cz.syralin.api.SyralinApi;
import cz.syralin.api.dto.labels.PacketLabelPdfResponse;
import cz.syralin.api.dto.packet.PacketAttributes;
import cz.syralin.api.dto.packet.PacketResponse;
import cz.syralin.api.dto.tracking.PacketStatusResult;
import cz.syralin.api.dto.tracking.PacketTrackingRecord;

import java.util.Base64;

/**
 * Creates a packet, gets its PDF label, tracks it, checks its status and counts the branches.
 * Usage: SyralinExample <baseUrl> <apiKey> <apiPassword>
 */
public class SyralinExample {

    public static void main(String[] args) {
        String baseUrl = args[0];
        // With fewer than three arguments, args throws ArrayIndexOutOfBoundsException before any
        // request is made. The same base URL is passed as both of build's first two arguments.
        SyralinApi api = SyralinApi.build(baseUrl, baseUrl, args[1], args[2], "en", "en");

        PacketAttributes attributes = new PacketAttributes("order-1", "Jana", "Nova", null, "jana@example.com",
                "+420123456789", 79, 0, 120, "CZK", 1.5, "my-shop");
        attributes.validate();
        PacketResponse packet = api.createPacket(attributes);
        packet.validate();
        String packetId = packet.getResult().getId();
        System.out.println("Packet: " + packet.getResult());

        PacketLabelPdfResponse label = api.generateLabelPdf(packetId, "A6 on A4", 0);
        label.validate();
        // The label arrives as base64 text, so its size in bytes comes from decoding it. A result
        // that is not valid base64 makes decode throw IllegalArgumentException.
        System.out.println("Label PDF: " + Base64.getDecoder().decode(label.getResult()).length + " bytes");

        for (PacketTrackingRecord record : api.trackPacket(packetId).getResult()) {
            System.out.println("Tracking: " + record);
        }

        PacketStatusResult status = api.checkPacketStatus(packetId).getResult();
        System.out.println("Status: " + status.status());

        System.out.println("Branches: " + api.getBranchList().size());
    }
}
