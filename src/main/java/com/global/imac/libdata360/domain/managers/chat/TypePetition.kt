/*
 * Associates each chat event or request kind with the string code carried for it. Each constant
 * only exposes its string through code; the enum itself does no parsing or dispatch.
 */
package com.global.imac.libdata360.domain.managers.chat

internal enum class TypePetition(val code: String) {
  // Initialization
  InitializationSocket("conmutador___inicializacionSG"),
  NewMessage("conmutador___nuevo_mensaje"),
  NewGroup("conmutador___nueva_sala_grupal"),
  WritingNotifications("conmutador___notificacion_escribiendo"),
  RecordingNotifications("conmutador___notificacion_grabando"),
  /**
   * ResponseRequestCommute and PetitionCommute hold the same code string, so matching on code
   * alone cannot tell them apart.
   */
  ResponseRequestCommute("respuesta__peticion__conmutador"),
  MemberAddedToGroup("conmutador___sala_grupal_integrantes"),
  MemberRemovedToGroup("conmutador___sala_grupal_integrante_eliminado"),
  AppointAsAdministrator("conmutador___sala_grupal_administrador"),
  RemoveAsAdministrator("conmutador___sala_grupal_administrador_descartado"),
  UpdateRoomIcon("conmutador___sala_grupal_icono"),
  UpdateRoomName("conmutador___sala_grupal_asunto"),
  UpdateRoomDescription("conmutador___sala_grupal_descripcion"),
  ConversationReceived("conmutador___conversacion_recibida"),
  ConversationRead("conmutador___conversacion_leida"),
  /**
   * Unlike the other codes, this one starts with peru___ rather than conmutador___ or respuesta__.
   */
  PeruClosedRoom("peru___cierre_atencion_soporte_remoto"),
  ClosedRoom("conmutador___bloqueo_sala"),
  ChangeRoomStatus ("conmutador___estatus_sala"),
  SystemMessage ("conmutador___mensaje_sistema"),
  PetitionCommute ("respuesta__peticion__conmutador"),
}
