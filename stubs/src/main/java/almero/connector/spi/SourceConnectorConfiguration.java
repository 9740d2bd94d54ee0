// Stand-in for the host's connector SDK: what a connector is and the form that configures it.
package almero.connector.spi;

import java.util.List;
import java.util.UUID;

import almero.connector.source.ConnectorId;
import almero.connector.source.ConnectorType;
import almero.connector.source.SourceConnectionConfigurationProperty;

public record SourceConnectorConfiguration(
    ConnectorId connectorId, ConnectorType connectorType, Class<?> connectorClass, Form dataStorageForm) {

  public record Form(UUID id, String label, List<Section> sections) {}

  public record Section(String label, List<SourceConnectionConfigurationProperty> properties) {}
}
