/*
 * Turns caller arguments into request objects and hands them to one of two REST services: packet
 * creation, labels, tracking and status go to the Zasilkovna service, and the branch, carrier and
 * box lists go to the Syralin service. The configuration and both services sit in static fields.
 * So build must run before any other call, and every instance shares whatever build or a setter
 * stored last. Each method reads the current static values when it is called and returns the
 * service's result without changing it.
 */
package cz.syralin.api;

import cz.syralin.api.dto.labels.PacketCourierLabelPdfRequest;
import cz.syralin.api.dto.labels.PacketCourierLabelPdfResponse;
import cz.syralin.api.dto.labels.PacketCourierLabelPngRequest;
import cz.syralin.api.dto.labels.PacketCourierLabelPngResponse;
import cz.syralin.api.dto.labels.PacketCourierLabelZplRequest;
import cz.syralin.api.dto.labels.PacketCourierLabelZplResponse;
import cz.syralin.api.dto.labels.PacketIdWithCourierNumber;
import cz.syralin.api.dto.labels.PacketIds;
import cz.syralin.api.dto.labels.PacketLabelPdfRequest;
import cz.syralin.api.dto.labels.PacketLabelPdfResponse;
import cz.syralin.api.dto.labels.PacketLabelZplRequest;
import cz.syralin.api.dto.labels.PacketLabelZplResponse;
import cz.syralin.api.dto.labels.PacketsCourierLabelsPdfRequest;
import cz.syralin.api.dto.labels.PacketsCourierLabelsPdfResponse;
import cz.syralin.api.dto.labels.PacketsLabelsPdfRequest;
import cz.syralin.api.dto.labels.PacketsLabelsPdfResponse;
import cz.syralin.api.dto.packet.CarrierPacketAttributes;
import cz.syralin.api.dto.packet.CreateCarrierPacketRequest;
import cz.syralin.api.dto.packet.CreateHomeDeliveryPacketRequest;
import cz.syralin.api.dto.packet.CreateHomeDeliveryWithCustomsPacketRequest;
import cz.syralin.api.dto.packet.CreatePacketRequest;
import cz.syralin.api.dto.packet.HomeDeliveryPacketAttributes;
import cz.syralin.api.dto.packet.HomeDeliveryWithCustomsPacketAttributes;
import cz.syralin.api.dto.packet.PacketAttributes;
import cz.syralin.api.dto.packet.PacketResponse;
import cz.syralin.api.dto.pudo.Box;
import cz.syralin.api.dto.pudo.Branch;
import cz.syralin.api.dto.pudo.Carrier;
import cz.syralin.api.dto.tracking.PacketStatusRequest;
import cz.syralin.api.dto.tracking.PacketStatusResponse;
import cz.syralin.api.dto.tracking.PacketTrackingRequest;
import cz.syralin.api.dto.tracking.PacketTrackingResponse;
import cz.syralin.api.services.SyralinRestService;
import cz.syralin.api.services.ZasilkovnaRestService;

import java.util.List;

/**
 * Instances hold no state of their own, so all of them behave alike. One made with new before
 * build has run finds null service fields, and its calls end in a NullPointerException.
 */
public class SyralinApi {

    /**
     * The two base URLs are read only in build, to construct the services. There is no setter for
     * them, so pointing at another host takes a new build call.
     */
    private static String baseUrlZasilkovna;
    private static String baseUrlSyralin;

    private static String apiKey;
    private static String apiPassword;

    /**
     * Sent alongside apiKey on each of the three list calls, and read at call time like the
     * credentials.
     */
    private static String apiLocale;
    private static String invoiceLocale;

    /**
     * Replaced on every build. Because the fields are static, instances returned by earlier build
     * calls switch to the new services too.
     */
    private static ZasilkovnaRestService zasilkovnaRestService;
    private static SyralinRestService syralinRestService;

    public static SyralinApi build(
            String baseUrlZasilkovna,
            String baseUrlSyralin,
            String apiKey,
            String apiPassword,
            String apiLocale,
            String invoiceLocale)
    {
        SyralinApi.baseUrlZasilkovna = baseUrlZasilkovna;
        SyralinApi.baseUrlSyralin = baseUrlSyralin;
        SyralinApi.apiKey = apiKey;
        SyralinApi.apiPassword = apiPassword;
        SyralinApi.apiLocale = apiLocale;
        SyralinApi.invoiceLocale = invoiceLocale;

        // Runs after the assignments above because it reads the static base URL just stored. With
        // the order swapped, the service would get the previous value, or null on the first build.
        SyralinApi.zasilkovnaRestService = new ZasilkovnaRestService(SyralinApi.baseUrlZasilkovna);
        SyralinApi.syralinRestService = new SyralinRestService(SyralinApi.baseUrlSyralin);

        // A fresh instance per call, although nothing in it differs from any other instance.
        return new SyralinApi();
    }

    // Creating new packet
    public PacketResponse createPacket(PacketAttributes packetAttributes) {
        // apiPassword is read when each request is built, so a value set through setApiPassword
        // applies to the next call without rebuilding. All the Zasilkovna service calls send the
        // password; the Syralin list calls send apiKey instead.
        return zasilkovnaRestService.createPacket(new CreatePacketRequest(apiPassword, packetAttributes));
    }

    /**
     * Uses the same service createPacket call as above; only the request wrapper around the
     * password and attributes differs, one per packet kind.
     */
    public PacketResponse createCarrierPacket(CarrierPacketAttributes packetAttributes) {
        return zasilkovnaRestService.createPacket(new CreateCarrierPacketRequest(apiPassword, packetAttributes));
    }

    public PacketResponse createHomeDeliveryPacket(HomeDeliveryPacketAttributes packetAttributes) {
        return zasilkovnaRestService.createPacket(new CreateHomeDeliveryPacketRequest(apiPassword, packetAttributes));
    }

    public PacketResponse createHomeDeliveryWithCustomsPacket(HomeDeliveryWithCustomsPacketAttributes packetAttributes) {
        return zasilkovnaRestService.createPacket(new CreateHomeDeliveryWithCustomsPacketRequest(apiPassword, packetAttributes));
    }

    // Generating packet labels
    public PacketLabelPdfResponse generateLabelPdf(String packetId, String format, int offset) {
        // Arguments pass positionally into the all-args constructor, whose field order is
        // apiPassword, packetId, format, offset, so the call lines up with those fields.
        return zasilkovnaRestService.generateLabelPdf(new PacketLabelPdfRequest(apiPassword, packetId, format, offset));
    }

    public PacketsLabelsPdfResponse generateLabelsPdf(PacketIds packetIds, String format, int offset) {
        return zasilkovnaRestService.generateLabelsPdf(new PacketsLabelsPdfRequest(apiPassword, packetIds, format, offset));
    }

    public PacketLabelZplResponse generateLabelZpl(String packetId, int dpi) {
        return zasilkovnaRestService.generateLabelZpl(new PacketLabelZplRequest(apiPassword, packetId, dpi));
    }

    public PacketCourierLabelPdfResponse generateCourierLabelPdf(String packetId, String courierNumber) {
        return zasilkovnaRestService.generateCourierLabelPdf(new PacketCourierLabelPdfRequest(apiPassword, packetId, courierNumber));
    }

    public PacketCourierLabelPngResponse generateCourierLabelPng(String packetId, String courierNumber) {
        return zasilkovnaRestService.generateCourierLabelPng(new PacketCourierLabelPngRequest(apiPassword, packetId, courierNumber));
    }

    public PacketsCourierLabelsPdfResponse generateCourierLabelsPdf(List<PacketIdWithCourierNumber> packetIdsWithCourierNumbers, int offset, String format) {
        // Offset comes before format here, the reverse of generateLabelsPdf, and is forwarded in
        // this method's own parameter order.
        return zasilkovnaRestService.generateCourierLabelsPdf(new PacketsCourierLabelsPdfRequest(apiPassword, packetIdsWithCourierNumbers, offset, format));
    }

    public PacketCourierLabelZplResponse generateCourierLabelZpl(String packetId, String courierNumber, int dpi) {
        // Matches the field order of PacketCourierLabelZplRequest: apiPassword, packetId,
        // courierNumber, dpi.
        return zasilkovnaRestService.generateCourierLabelZpl(new PacketCourierLabelZplRequest(apiPassword, packetId, courierNumber, dpi));
    }

    // Checking packet status
    public PacketTrackingResponse trackPacket(String packetId) {
        return zasilkovnaRestService.trackPacket(new PacketTrackingRequest(apiPassword, packetId));
    }

    public PacketStatusResponse checkPacketStatus(String packetId) {
        return zasilkovnaRestService.checkPacketStatus(new PacketStatusRequest(apiPassword, packetId));
    }

    // Pick-up Delivery Options
    public List<Branch> getBranchList() {
        // apiKey and apiLocale are read at the moment of the call, so an earlier setApiKey or
        // setApiLocale takes effect here without a new build.
        return syralinRestService.getBranchList(apiKey, apiLocale);
    }

    public List<Carrier> getCarrierList() {
        return syralinRestService.getCarrierList(apiKey, apiLocale);
    }

    public List<Box> getBoxList() {
        return syralinRestService.getBoxList(apiKey, apiLocale);
    }

    // Setters of credentials at runtime
    public static void setApiKey(String apiKey) {
        // Setters write the shared static fields, so the change reaches every instance at once. A
        // later build call overwrites it with its own arguments.
        SyralinApi.apiKey = apiKey;
    }

    public static void setApiPassword(String apiPassword) {
        SyralinApi.apiPassword = apiPassword;
    }

    public static void setApiLocale(String apiLocale) {
        SyralinApi.apiLocale = apiLocale;
    }

    public static void setInvoiceLocale(String invoiceLocale) { SyralinApi.invoiceLocale = invoiceLocale; }

}
